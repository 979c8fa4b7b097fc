/*
 * Wraps one FaceValue and runs template-style filters on it: string edits, arithmetic,
 * comparisons, list and map operations, and date and currency formatting. Most transforms build a
 * new FaceValue, store it in value and return this, so calls chain and each step works on the
 * previous step's result. The constructor records a null input once in is_null and stores an empty
 * string in its place; the string and arithmetic filters then return unchanged, but the list, map
 * and comparison methods do not check the flag. Comparisons return booleans instead of chaining.
 * Currency output is built from the static indianFormat and westernFormat helpers and the private
 * format helper.
 */
package com.zoho.face.runtime;

import com.zoho.face.compiler.exceptions.UnsupportedFilterOperationException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

@Deprecated
public class Filters {

	/**
	 * Current result of the chain. Most filters store a new FaceValue here, but batch, sort and
	 * map can change the wrapped list in place.
	 */
	private FaceValue value;
	
	/**
	 * Set only in the constructor and never cleared. defaultValue can replace value while this
	 * stays true, so the guarded filters after it still return unchanged.
	 */
	private boolean is_null = false;
	
	private static final Logger LOGGER = Logger.getLogger(Filters.class.getName());

	/**
	 * A null reference for valueItem throws NullPointerException on the isNull call. A FaceValue
	 * that reports isNull is replaced by an empty string, so toString, contains and defaultValue
	 * see "" rather than a null payload.
	 */
	public Filters(FaceValue valueItem) {
		if(valueItem.isNull()) {
			is_null = true;
			value = new FaceValue("");
		}else {
			try {
				value = valueItem;
			} catch (Exception ex) {
				LOGGER.log(Level.SEVERE, "Exception in Filters Constructor", ex);
			}
		}
	}
	
	public Filters(Filters valueItem) {
		// The new instance holds the same FaceValue reference as the source, not a copy, and
		// recomputes its own is_null from that value.
		this(valueItem.toFaceValue());
	}
	
	public Filters(Boolean valueItem) {
		this(new FaceValue(valueItem));
	}
	
	/**
	 * Returns the wrapped FaceValue itself, not the raw object inside it, which is what
	 * value.toObject() gives.
	 */
	public Object toObject() {
		return value;
	}
	public FaceValue toFaceValue() {
		return value;
	}
	
	public Filters upper() {
		if(is_null) {
			return this;
		}
		value = new FaceValue(value.toString().toUpperCase());
		return this;
	}
	public Filters lower() {
		if(is_null) {
			return this;
		}
		value = new FaceValue(value.toString().toLowerCase());
		return this;
	}
	@Deprecated
	public Filters replace(String toReplace, String toBeReplaced) {
		if(is_null) {
			return this;
		}
		//sonarignore
		value = new FaceValue(value.toString().replace(toReplace, toBeReplaced));
		return this;
	}
	public Filters replace(FaceValue toReplace, FaceValue toBeReplaced) {
		if(is_null) {
			return this;
		}
		value = new FaceValue(value.toString().replace(toReplace.toString(), toBeReplaced.toString()));
		return this;
	}
	@Deprecated
	//sonarignore
	public Filters replace_first(String toReplace, String toBeReplaced) {
		if(is_null) {
			return this;
		}
		
		// replaceFirst treats toReplace as a regular expression and toBeReplaced as a replacement
		// string, so '.', '$' and '\' are special here. remove_first quotes its pattern instead.
		value = new FaceValue(value.toString().replaceFirst(toReplace, toBeReplaced));
		return this;
	}
	
	public Filters replace_first(FaceValue toReplace, FaceValue toBeReplaced) {
		if(is_null) {
			return this;
		}
		
		// Same regex semantics as the String overload, applied to the string forms of both
		// FaceValues.
		value = new FaceValue(value.toString().replaceFirst(toReplace.toString(), toBeReplaced.toString()));
		return this;
	}

	//sonarignore
	public Filters append(FaceValue appendString) {
		if(is_null) {
			return this;
		}
		value = new FaceValue(value.toString() + appendString.toString());
		return this;
	}
	//sonarignore
	public Filters prepend(FaceValue prependString) {
		if(is_null) {
			return this;
		}
		value = new FaceValue(prependString.toString()+value.toString());
		return this;
	}
	
	public Filters truncate(FaceValue index) {
		if(is_null) {
			return this;
		}
		// Keeps the first index characters, capped at the length: "hello" with 3 gives "hel", and
		// with 10 gives "hello". A negative index makes substring throw
		// StringIndexOutOfBoundsException.
		value = new FaceValue(value.toString().substring(0, Math.min(index.toInteger(), value.toString().length())));
		return this;
	}

	@Deprecated
	//sonarignore
	public Filters truncate(int index) {
		if(is_null) {
			return this;
		}
		value = new FaceValue(value.toString().substring(0, Math.min(index, value.toString().length())));
		return this;
	}
	
	@Deprecated
	public Filters splitLast(String c) {
		if(is_null) {
			return this;
		}
		
		String str = value.toString();
		// Keeps the text after the start of the last match plus one character. With a
		// one-character separator, "a/b/c" and "/" give "c". If there is no match, lastIndexOf
		// returns -1, the start becomes 0 and the whole string is kept.
		value = new FaceValue(str.substring(str.lastIndexOf(c)+1));
		return this;
	}
	
	public Filters splitLast(FaceValue c) {
		if(is_null) {
			return this;
		}
		
		String str = value.toString();
		value = new FaceValue(str.substring(str.lastIndexOf(c.toString())+1));
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters splitFirst(String c) {
		if(is_null) {
			return this;
		}
		
		String str = value.toString();
		// Keeps the text before the first occurrence: "a,b,c" with "," gives "a". An absent
		// separator keeps the whole string; indexOf is evaluated twice, once for the test and once
		// for the cut.
		value = new FaceValue(str.indexOf(c) < 0 ? str : str.substring(0, str.indexOf(c)));
		return this;
	}
	
	public Filters splitFirst(FaceValue c) {
		if(is_null) {
			return this;
		}
		
		String str = value.toString();
		value = new FaceValue(str.indexOf(c.toString()) < 0 ? str : str.substring(0, str.indexOf(c.toString())));
		return this;
	}
	
	//sonarignore
	public Filters trim() {
		if(is_null) {
			return this;
		}
		
		value = new FaceValue(value.toString().trim());
		return this;
	}

	public Filters remove(FaceValue remove) {
		if(is_null) {
			return this;
		}
		value = new FaceValue(value.toString().replace(remove.toString(), ""));
		return this;
	}
	
	public Filters remove_first(FaceValue remove) {
		if(is_null) {
			return this;
		}
		// Pattern.quote makes the pattern literal, so only the first exact match is removed:
		// "a.b.c" with "." gives "ab.c".
		value = new FaceValue(value.toString().replaceFirst(Pattern.quote(remove.toString()), ""));
		return this;
	}

	public Filters camelize() {
		if(is_null) {
			return this;
		}
		
		if(value.isString()) {
			// Splits on single spaces, skips the blank pieces that runs of spaces produce, and
			// title-cases each word. Every word is joined with a leading space that substring(1)
			// drops at the end: "hello  wORLD" gives "Hello World". Values that are not strings
			// are left as they are.
			String str=value.toString();
			String[] toCamelize = str.split(" ");
			String camelized = "";
			
			for (String word: toCamelize) {
				if (word.trim().length() > 0) {
					camelized +=  " " + word.substring(0 ,1).toUpperCase() + word.substring(1).toLowerCase();
				}
			}
			value = new FaceValue(camelized.isEmpty() ? camelized : camelized.substring(1));
		}
		return this;
	}

	public Filters capitalize() {
		if(is_null) {
			return this;
		}
		
		if(value.isString()) {
			String str=value.toString();
			if (str.trim().length() > 0) {
				// Upper-cases only the first character and lower-cases the rest: "hELLO wORLD"
				// gives "Hello world". Whitespace-only strings are left untouched.
				value = new FaceValue(str.substring(0 ,1).toUpperCase() + str.substring(1).toLowerCase());
			}
		}
		return this;
	}
	
	public Filters escHtml() {
		if(is_null) {
			return this;
		}
		
		String input = value.toString();
		// '&' must be replaced first. Otherwise the ampersands of the entities added by the later
		// steps would be escaped again; for example, "<" would become "&amp;lt;" instead of
		// "&lt;".
		value = new FaceValue(input.replaceAll("&", "&amp;").replaceAll(">", "&gt;").replaceAll("<", "&lt;").replaceAll("'", "&apos;").replaceAll("\"", "&quot;"));
		return this;
	}


	public Filters fileSizeFormat() {
		if(is_null) {
			return this;
		}
		// Divides by 1024 at least once, so the smallest unit shown is KB, and keeps dividing
		// while the result exceeds 1024. For example, 1536 gives "1.50KB", 5000000 gives 4882.8
		// and then "4.77MB", and 500 gives "0.49KB". The suffix has no space, and String.format
		// uses the default locale's decimal separator.
		float val = Float.parseFloat(value.toInteger()+"");
		float kb =1024;
		String[] strSize = { "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB" };
	    int ind=-1;
	    do {
	        val=val/kb;
	        ind++;
	    }while(val>kb);

	    String formattedNum = String.format("%.2f", val)+strSize[ind];
	    value = new FaceValue(formattedNum);
	    return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters center(int width) {
		if(is_null) {
			return this;
		}
		// The width is written into the format string, so N spaces pad each side: "ab" with width
		// 3 becomes six spaces plus "ab", 8 characters in total.
		value = new FaceValue(String.format("%"+width+"s%s%"+width+"s", "", value, ""));
		return this;
	}
	
	public Filters center(FaceValue width) {
		if(is_null) {
			return this;
		}
		value = new FaceValue(String.format("%"+width+"s%s%"+width+"s", "", value, ""));
		return this;
	}
	
	public Filters urlize() {
		if(is_null) {
			return this;
		}
		String urlStr = value.toString();
		value = new FaceValue(toURL(urlStr,0));
		return this;
	}
	
	public Filters urlize(FaceValue trunc) {
		if(is_null) {
			return this;
		}
		String urlStr = value.toString();
		// A trunc of zero or less means the link text is not shortened; urlize() passes 0.
		value = new FaceValue(toURL(urlStr,trunc.parseIntValue()));
		return this;
	}
	@Deprecated
	//sonarignore

	public Filters urlize(int trunc) {
		if(is_null) {
			return this;
		}
		String urlStr = value.toString();
		value = new FaceValue(toURL(urlStr,trunc));
		return this;
	}
	
	private String toURL(String url,int trunc) {
		String urlRegEx = "(((https?)://)?)((www\\.)?)([A-Za-z0-9\\-]+)(\\.)([a-z.]+)(((\\/|#|\\?)(\\S)*)*)";
		Pattern urlPatt = Pattern.compile(urlRegEx);
		Matcher urlmatcher = urlPatt.matcher(url);
		while (urlmatcher.find()) {
			String urlFound = urlmatcher.group();
			String http=urlmatcher.group(2); //http
			String web=urlmatcher.group(5); //www
			String domainname=urlmatcher.group(6); 
			String domain=urlmatcher.group(8);
			String extra=urlmatcher.group(10);
			String consURL = (http != null ? http : "http://") + (web != null ? web : "") + domainname + "." + domain + (extra != null ? extra : "");
			String escapedURL = escapeMarkup(consURL);
			// The visible text is cut to trunc characters and "..." is added only when 0 < trunc
			// <= matched length. Both href and text go through escapeMarkup.
			String anchor= "<a href=\""+escapedURL+"\" title=\""+escapedURL+"\" rel=\"nofollow\" >"+escapeMarkup(trunc>0 && trunc<=urlFound.length()?urlFound.substring(0, trunc)+"...":urlFound)+"</a>";
			// The matcher keeps scanning the original input while the replacements go into url.
			// Pattern.quote and quoteReplacement make the found text and the anchor literal, so
			// '$' or '\' in a match cannot break the replacement.
			url = url.replaceFirst(Pattern.quote(urlFound),Matcher.quoteReplacement(anchor));
		}
		
		return url;
	}

	private static String escapeMarkup(String input) {
		// Same order as escHtml, with '&' first, but it uses literal replace rather than regex
		// replaceAll.
		return input.replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;").replace("'", "&apos;").replace("\"", "&quot;");
	}

	//sonarignore
	public Filters size() {
		if(is_null) {
			return this;
		}
		// Strings become their character count and lists their element count; other types pass
		// through unchanged.
		if (value.isString()) {
			value = new FaceValue(value.toString().length());
		}else if (value.isList()) {
			value = new FaceValue(value.toList().size());
		}
		return this;
	}
	
	//sonarignore
	public Filters strip() {
		if(is_null) {
			return this;
		}
		if (value.isString()) {
			value = new FaceValue(value.toString().trim());
		}
		return this;
	}
	
	//sonarignore
	public Filters lstrip() {
		if(is_null) {
			return this;
		}
		if (value.isString()) {
			// Removes leading whitespace only when the value is a string; \s already covers tabs
			// and newlines.
			value = new FaceValue(value.toString().replaceAll("^(\\s|\\t|\\n)+", ""));
		}
		return this;
	}	

	//sonarignore
	public Filters rstrip() {
		if(is_null) {
			return this;
		}
		if (value.isString()) {
			value = new FaceValue(value.toString().replaceAll("(\\s|\\t|\\n)+$", ""));
		}
		return this;
	}
	
	//sonarignore
	public Filters plus(FaceValue param) {
		if(is_null) {
			return this;
		}
		// Both sides must look numeric. If neither looks like a decimal, the result is an int sum.
		// Otherwise the double sum is rounded through "0.0###" to at most four decimals and parsed
		// back: 0.1 + 0.2 gives 0.3, and 1.5 + 2 gives 3.5.
		if(this.value.isNumberRegex() && param.isNumberRegex()) {
			if(!this.value.isDoubleRegex() && !param.isDoubleRegex()) {
				value = new FaceValue(this.value.parseIntValue()+param.parseIntValue());
			}else {
				value = new FaceValue(new Double(new DecimalFormat("0.0###").format(this.value.parseDoubleValue()+param.parseDoubleValue())));
			}
		}else {
			// Non-numeric operands are concatenated: "a" plus "1" gives "a1". append stores the
			// result in value and returns this, so the assignment stores the same object again.
			value = append(param).toFaceValue();
		}
		return this;
	}
	
	public Filters minus(FaceValue param) {
		if(is_null) {
			return this;
		}
		if(this.value.isNumberRegex() && param.isNumberRegex()) {
			if(!this.value.isDoubleRegex() && !param.isDoubleRegex()) {
				// Unlike plus, a non-numeric operand here leaves value unchanged. multiply,
				// divide, modulo and power follow the same rule.
				value = new FaceValue(this.value.parseIntValue()-param.parseIntValue());
			}else {
				value = new FaceValue(new Double(new DecimalFormat("0.0###").format(this.value.parseDoubleValue()-param.parseDoubleValue())));
			}
		}
		return this;
	}
	
	public Filters multiply(FaceValue param) {
		if(is_null) {
			return this;
		}
		if(this.value.isNumberRegex() && param.isNumberRegex()) {
			if(!this.value.isDoubleRegex() && !param.isDoubleRegex()) {
				value = new FaceValue(this.value.parseIntValue()*param.parseIntValue());
			}else {
				value = new FaceValue(new Double(new DecimalFormat("0.0###").format(this.value.parseDoubleValue()*param.parseDoubleValue())));
			}
		}
		return this;
	}
	
	public Filters divide(FaceValue param) {
		if(is_null) {
			return this;
		}
		if(this.value.isNumberRegex() && param.isNumberRegex()) {
			if(!this.value.isDoubleRegex() && !param.isDoubleRegex()) {
				// Both branches divide as doubles, so even two integers give a Double: 7 / 2 gives
				// 3.5 and 6 / 3 gives 2.0. The integer branch rounds to four decimals with
				// "#.####".
				value = new FaceValue(new Double(new DecimalFormat("#.####").format(this.value.parseDoubleValue()/ param.parseDoubleValue())));
			}else {
				value = new FaceValue(new Double(new DecimalFormat("0.0###").format(this.value.parseDoubleValue()/ param.parseDoubleValue())));
			}
		}
		return this;
	}
	
	//sonarignore
	public Filters modulo(FaceValue param) {
		if(is_null) {
			return this;
		}
		if(this.value.isNumberRegex() && param.isNumberRegex()) {
			if(!this.value.isDoubleRegex() && !param.isDoubleRegex()) {
				// The integer branch uses int %, so a zero divisor throws ArithmeticException.
				value = new FaceValue(this.value.parseIntValue()%param.parseIntValue());
			}else {
				value = new FaceValue(new Double(new DecimalFormat("0.0###").format(this.value.parseDoubleValue()%param.parseDoubleValue())));
			}
		}
		return this;
	}
	
	//sonarignore
	public Filters power(FaceValue param) {
		if(is_null) {
			return this;
		}
		if(this.value.isNumberRegex() && param.isNumberRegex()) {
			if(!this.value.isDoubleRegex() && !param.isDoubleRegex()) {
				// Math.pow returns a double, which intValue narrows: 2^3 gives 8, 2^-1 gives 0,
				// and results above the int range saturate at Integer.MAX_VALUE.
				value = new FaceValue(((Number)Math.pow(this.value.parseIntValue(),param.parseIntValue())).intValue());
			}else {
				value = new FaceValue(new Double(new DecimalFormat("0.0###").format(((Number)Math.pow(this.value.parseDoubleValue(),param.parseDoubleValue())))));
			}
		}
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters plus(Object val) {
		if(is_null) {
			return this;
		}
		// The raw object is unwrapped first, so dispatch below depends on its Java type. Types
		// other than Integer, Double and String, such as Long, leave value unchanged.
		if(val instanceof FaceValue) {
			val = ((FaceValue)val).toObject();
		}
		if (val instanceof Integer) {
			// Whole-number values stay int; for example, 5 plus Integer 2 gives 7, while 5.5 plus
			// 2 gives the double 7.5.
			if(this.value.toNumber().doubleValue() % 1 == 0) {
				value = new FaceValue(this.value.toNumber().intValue() + ((Number)val).intValue());
			}else {
				value = new FaceValue(this.value.toNumber().doubleValue() + ((Number)val).intValue());
			}
		} else if (val instanceof Double) {
			value = new FaceValue(this.value.toNumber().doubleValue() + ((Number)val).doubleValue());
		}
		else if (val instanceof String) {
			// isNumeric accepts only plain decimal text. Two whole numbers give an int. Otherwise
			// the sum is rounded through "#.0000", then stored as the string form of the parsed
			// Double.
			if(this.value.isNumber() && isNumeric(val.toString())) {
				if((new Double(val.toString()).doubleValue() % 1) == 0 && (this.value.toNumber().doubleValue() % 1) == 0) {
					value = new FaceValue(this.value.toNumber().intValue() + new Integer(val.toString()));
				} else {
					value = new FaceValue(new Double(new DecimalFormat("#.0000").format(this.value.toNumber().doubleValue()  + new Double(val.toString()))).toString());
				}
			}else {
				value = append(new FaceValue(val)).toFaceValue();
			}
		}
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters minus(Object val) {
		if(is_null) {
			return this;
		}
		if(val instanceof FaceValue) {
			val = ((FaceValue)val).toObject();
		}
		if (val instanceof Integer) {
			if(this.value.toNumber().doubleValue() % 1 == 0) {
				value = new FaceValue(this.value.toNumber().intValue() - ((Number)val).intValue());
			}else {
				value = new FaceValue(this.value.toNumber().doubleValue() - ((Number)val).intValue());
			}
		} else if (val instanceof Double) {
			value = new FaceValue(this.value.toNumber().doubleValue() - ((Number)val).doubleValue());
		}
		else if (val instanceof String) {
			if(this.value.isNumber() && isNumeric(val.toString())) {
				if((new Double(val.toString()).doubleValue() % 1) == 0 && (this.value.toNumber().doubleValue() % 1) == 0) {
					value = new FaceValue(this.value.toNumber().intValue() - new Integer(val.toString()));
				} else {
					value = new FaceValue(new Double(new DecimalFormat("#.0000").format(this.value.toNumber().doubleValue()  - new Double(val.toString()))).toString());
				}
			}else {
				value = append(new FaceValue(val)).toFaceValue();
			}
		}
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters multiply(Object val) {
		if(is_null) {
			return this;
		}
		if(val instanceof FaceValue) {
			val = ((FaceValue)val).toObject();
		}
		if (val instanceof Integer) {
			if(this.value.toNumber().doubleValue() % 1 == 0) {
				value = new FaceValue(this.value.toNumber().intValue() * ((Number)val).intValue());
			}else {
				value = new FaceValue(this.value.toNumber().doubleValue() * ((Number)val).intValue());
			}
		} else if (val instanceof Double) {
			value = new FaceValue(this.value.toNumber().doubleValue() * ((Number)val).doubleValue());
		}
		else if (val instanceof String) {
			if(this.value.isNumber() && isNumeric(val.toString())) {
				if((new Double(val.toString()).doubleValue() % 1) == 0 && (this.value.toNumber().doubleValue() % 1) == 0) {
					value = new FaceValue(this.value.toNumber().intValue() * new Integer(val.toString()));
				}else {
					value = new FaceValue(new Double(new DecimalFormat("#.0000").format(this.value.toNumber().doubleValue() * (new Double(val.toString())))).toString());
				}
			}else {
				value = append(new FaceValue(val)).toFaceValue();
			}
		}
		return this;
	}
	@Deprecated
	//sonarignore
	public Filters divide(Object val) {
		if(is_null) {
			return this;
		}
		if(val instanceof FaceValue) {
			val = ((FaceValue)val).toObject();
		}
		if (val instanceof Integer) {
			if(this.value.toNumber().doubleValue() % 1 == 0) {
				value = new FaceValue(this.value.toNumber().intValue() / ((Number)val).intValue());
			}else {
				value = new FaceValue(this.value.toNumber().doubleValue() / ((Number)val).intValue());
			}
		} else if (val instanceof Double) {
			value = new FaceValue(this.value.toNumber().doubleValue() / ((Number)val).doubleValue());
		}
		else if (val instanceof String) {
			if(this.value.isNumber() && isNumeric(val.toString())) {
				if((new Double(val.toString()).doubleValue() % 1) == 0 && (this.value.toNumber().doubleValue() % 1) == 0) {
					value = new FaceValue(this.value.toNumber().intValue() / new Integer(val.toString()));
				}else {
					value = new FaceValue(new Double(new DecimalFormat("#.0000").format(this.value.toNumber().doubleValue() / (new Double(val.toString())))).toString());
				}
			}else {
				value = append(new FaceValue(val)).toFaceValue();
			}
		}
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters modulo(Object val) {
		if(is_null) {
			return this;
		}
		if(val instanceof FaceValue) {
			val = ((FaceValue)val).toObject();
		}
		if (val instanceof Integer) {
			if(this.value.toNumber().doubleValue() % 1 == 0) {
				value = new FaceValue(this.value.toNumber().intValue() % ((Number)val).intValue());
			}else {
				value = new FaceValue(this.value.toNumber().doubleValue() % ((Number)val).intValue());
			}
		}  
		else if (val instanceof String) {
			if(this.value.isNumber() && isNumeric(val.toString())) {
				if((new Double(val.toString()).doubleValue() % 1) == 0 && (this.value.toNumber().doubleValue() % 1) == 0) {
					value = new FaceValue(this.value.toNumber().intValue() % new Integer(val.toString()));
				}else {
					value = new FaceValue(new Double(new DecimalFormat("#.0000").format(this.value.toNumber().doubleValue() % (new Double(val.toString())))).toString());
				}
			}else {
				value = append(new FaceValue(val)).toFaceValue();
			}
		}
		return this;
	}	
	
	@Deprecated
	//sonarignore
	public Filters power(Object val) {
		if(is_null) {
			return this;
		}
		if(val instanceof FaceValue) {
			val = ((FaceValue)val).toObject();
		}
		if (val instanceof Integer) {
			if(this.value.toNumber().doubleValue() % 1 == 0) {
				value = new FaceValue((int) Math.pow(this.value.toNumber().intValue(),((Number)val).intValue()));
			}else {
				value = new FaceValue(new DecimalFormat("#.0000").format(Math.pow(this.value.toNumber().doubleValue(),((Number)val).intValue())));
			}
		} 
		else if (val instanceof Double) {
			value = new FaceValue(new DecimalFormat("#.0000").format(Math.pow(this.value.toNumber().doubleValue(),((Number)val).doubleValue())));
		}
		else if (val instanceof String) {
			if(this.value.isNumber() && isNumeric(val.toString())) {
				if((new Double(val.toString()).doubleValue() % 1) == 0 && (this.value.toNumber().doubleValue() % 1) == 0) {
					value = new FaceValue((int) Math.pow(this.value.toNumber().intValue(),new Integer(val.toString())));
				}else {
					value = new FaceValue(new Double(new DecimalFormat("#.0000").format(Math.pow(this.value.toNumber().doubleValue(),(new Double(val.toString()).doubleValue())))).toString());
				}
			}else {
				value = append(new FaceValue(val)).toFaceValue();
			}
		}
		return this;
	}
	
	//sonarignore
	public Filters abs() {
		if(is_null) {
			return this;
		}
		if(value.isNumberRegex()) {
			// Always yields a Double rounded to four decimals: -3 gives 3.0. Non-numeric text is
			// left untouched.
			value = new FaceValue(new Double(new DecimalFormat("#.####").format(Math.abs(value.parseDoubleValue()))));
		}
		return this;
	}
	
	//sonarignore
	public Filters ceil() {
		if(is_null) {
			return this;
		}
		// Only values that look like decimals are rounded, so an integer-looking "2" stays as it
		// is, while 2.1 becomes the Double 3.0. floor follows the same rule.
		if(value.isDoubleRegex()) {
			value = new FaceValue(Math.ceil(value.parseDoubleValue()));
		}
		return this;
	}
	
	//sonarignore
	public Filters floor() {
		if(is_null) {
			return this;
		}
		if(value.isDoubleRegex()) {
			value = new FaceValue(Math.floor(value.parseDoubleValue()));
		}
		return this;
	}
	
	//sonarignore
	public Filters floatValue(FaceValue defaultValue) {
		if(is_null) {
			return this;
		}
		// Numeric text becomes a Double; anything else is replaced by defaultValue.
		if (value.isNumberRegex()) {
            Double doubleValue=value.parseDoubleValue();
            value=new FaceValue(doubleValue);
        } else{
            value=new FaceValue(defaultValue);
        }
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters floatValue(Object defaultVal) {
		if(is_null) {
			return this;
		}
        // Numeric values become a float; anything else is left unchanged.
        if (isNumber()) {
            float f = value.toNumber().floatValue();
            value=new FaceValue(f);
        }
        return this;
    }

    public Filters json() {
    	if(is_null) {
			return this;
		}
		if(value.isList()) {
	        // org.json serialises the list as a JSON array string; other types are left unchanged.
	        JSONArray json = new JSONArray(value.toList());
	        value = new FaceValue(json.toString());
		}
		return this;
    }
	
	public Filters date(FaceValue dateFormat) {
		if(is_null) {
			return this;
		}
		// The number is read as seconds since the epoch and multiplied by 1000 because Date takes
		// milliseconds; 86400 is one day after the epoch. SimpleDateFormat uses the default time
		// zone and locale.
		Date dateObj = new Date(value.toNumber().longValue() * 1000);
        SimpleDateFormat ft = new SimpleDateFormat(dateFormat.toString());
        value = new FaceValue(ft.format(dateObj));
		return this;
	}
				
	public Filters date() {
		if(is_null) {
			return this;
		}
		Date dateObj = new Date(value.toNumber().longValue() * 1000);
        value = new FaceValue(dateObj.toString());
		return this;
	}
	
	//sonarignore
	public Filters dateFormat(FaceValue formatIn, FaceValue formatOut) {
		if(is_null) {
			return this;
		}
		SimpleDateFormat inFormat = new SimpleDateFormat(formatIn.toString());
        SimpleDateFormat outFormat = new SimpleDateFormat(formatOut.toString());
        try {
			// The text is parsed with formatIn (for example, yyyy-MM-dd) and printed with
			// formatOut (for example, dd/MM/yyyy). When parsing fails, the stack trace is printed
			// and value keeps the original text.
			Date dateObj = inFormat.parse(value.toString());
			value = new FaceValue(outFormat.format(dateObj));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
 	// Private methods
	
	private int asInteger() {
        return value.toInteger();
    }

    private double asDouble() {
        return value.toNumber().doubleValue();
    }

    /**
     * Every branch ends with the FaceValue's toString, since String.valueOf of a non-null object
     * calls it.
     */
    private String asString() {
        if (isString()) {
        	return value.toString();
        } else if (isNumber()) {
            return String.valueOf(value);
        } else {
            return value.toString();
        }
    }

    private List asList() {
        return value.asList();
    }
    @SuppressWarnings("rawtypes")
	private Map asMap() {
        return value.asMap();
    }

    private boolean isBoolean() {

        return value.isBoolean();
    }

    private boolean isNumber() {

        return value.isNumber();
    }

    private boolean isString() {

        return value.isString();
    }

    private boolean isList() {

        return value.isList();
    }

    private boolean isMap() {

        return value.isMap();
    }
    
    /**
     * Any number, whether whole or decimal, is reported as "Integer". Types other than number or
     * string give an empty string.
     */
    public FaceValue objType() {
		String objtype="";
		if(isNumber()) {
			objtype = "Integer";
		}else if(isString()) {
			objtype = "String";
		}
		return new FaceValue(objtype);
	}

	@Deprecated
	//sonarignore
    public boolean equalExp(Filters that) {
        Boolean bool=false;
        // A null-flagged receiver is never equal to anything, not even another null-flagged
        // Filters.
        if(is_null) {
			return false;
		}
		if (this == that) {
			return true;
		}
		if(this.value.toString() == "" && that == null) {
			value = new FaceValue(false);
		}
		if(that!=null && this.value == that.value)
			return true;
		if(that == null)
			return false;
        // Numbers are compared with a 1e-11 tolerance, so 0.1 + 0.2 and 0.3 count as equal;
        // strings use equals and booleans compare their toBoolean results.
        if (this.value.isNumber() && that.value.isNumber()) {
        	double diff = Math.abs(this.asDouble() - that.asDouble());
            bool=diff<0.00000000001; // tolerance

        } else if (this.value.isString() && that.value.isString()) {
            bool=this.asString().equals(that.asString());

        } else if (this.isBoolean() && that.isBoolean()) {
            bool=this.value.toBoolean().equals(that.value.toBoolean());
        } else 
        	if(that!=null && this.value.getClass()!=that.value.getClass()){
        		return false;
            }

        return bool;
    }

	@Deprecated
	//sonarignore
    public boolean notEqualExp(Filters that) {
        return !equalExp(that);
    }

	/**
	 * This is a substring test on the string forms, even when the value is a list or map.
	 */
	public boolean contains(FaceValue param) {
		return this.value.toString().contains(param.toString());
	}

	@Deprecated
	//sonarignore
	public boolean contains(Filters that) {
		return contains(that.value);
	}
    
    /**
     * Equality is delegated entirely to FaceValue.equals.
     */
    public boolean equalExp(FaceValue param) {
		return isEqual(this.value,param);
	}
    
    public boolean equalExp(boolean param) {
		return this.value.parseBooleanValue() == param;
	}
    
    public boolean notEqualExp(FaceValue param) {
    	return !isEqual(this.value,param);
	}
    
    public boolean notEqualExp(boolean param) {
		return !equalExp(param);
	}
    
    private boolean isEqual(FaceValue value1, FaceValue value2) {
		return value1.equals(value2);
		
		
	}
    
    public boolean gtExp(FaceValue param) {
    	// Values are compared numerically as doubles, so "10" > "9" is true rather than false as
    	// it would be for text. If either side is not numeric, UnsupportedFilterOperationException
    	// is thrown with the operator symbol and both string forms. The other three comparisons
    	// follow the same pattern.
    	if(this.value.isNumberRegex() && param.isNumberRegex()){
    		return this.value.parseDoubleValue() > param.parseDoubleValue();
    	}
		
		throw new UnsupportedFilterOperationException(">", this.value.toString(), param.toString());
	}
    
    public boolean ltExp(FaceValue param) {
    	if(this.value.isNumberRegex() && param.isNumberRegex()){
    		return this.value.parseDoubleValue() < param.parseDoubleValue();
    	}
		throw new UnsupportedFilterOperationException("<", this.value.toString(), param.toString());
	}
    
    public boolean gtEqExp(FaceValue param) {
    	if(this.value.isNumberRegex() && param.isNumberRegex()){
    		return this.value.parseDoubleValue() >= param.parseDoubleValue();
    	}
		throw new UnsupportedFilterOperationException(">=", this.value.toString(), param.toString());
	}
    
    public boolean ltEqExp(FaceValue param) {
    	if(this.value.isNumberRegex() && param.isNumberRegex()){
    		return this.value.parseDoubleValue() <= param.parseDoubleValue();
    	}
		throw new UnsupportedFilterOperationException("<=", this.value.toString(), param.toString());
	}

	@Deprecated
	//sonarignore
    public boolean gtExp(Filters that) {
        // Uses the type checks on the wrapped values rather than the numeric-text test. The
        // exception message embeds both operands through Filters.toString.
        if (this.isNumber() && that.isNumber()) {
            return this.asDouble() > that.asDouble();
        } else {
        	throw new RuntimeException("illegal expression: can't use > operand `"+this+"` to `"+that+"`");
        }
    }

	@Deprecated
	//sonarignore
    public boolean ltExp(Filters that) {
        if (this.isNumber() && that.isNumber()) {
            return this.asDouble() < that.asDouble();
        } else {
            throw new RuntimeException("illegal expression: can't use < operand `"+this+"` to `"+that+"`");
        }
    }

	@Deprecated
	//sonarignore
    public boolean gtEqExp(Filters that) {
        if (this.isNumber() && that.isNumber()) {
            return this.asDouble() >= that.asDouble();
        } else {
            throw new RuntimeException("illegal expression: can't use >= operand `"+this+"` to `"+that+"`");
        }
    }

	@Deprecated
	//sonarignore
    public boolean ltEqExp(Filters that) {
        if (this.isNumber() && that.isNumber()) {
            return this.asDouble() <= that.asDouble();
        } else {
            throw new RuntimeException("illegal expression: can't use <= operand `"+this+"` to `"+that+"`");
        }
    }
	
	//sonarignore

	public Filters hasElement(FaceValue obj) {
    	// Not guarded by is_null, so a null-flagged instance is treated as the empty string and
    	// tested for a substring. The Boolean result replaces value, so the chain can continue.
    	String searchString = obj.toString();
        if (isString()) {
            value = new FaceValue(asString().contains(searchString));
        } else if (isList()) {
        	// List.contains compares with equals against the String, so only elements equal to
        	// that String match; for example, an Integer 1 does not match "1". For maps, only keys
        	// are searched.
        	value = new FaceValue(asList().contains(searchString));
        } else if (isMap()) {
            value = new FaceValue(asMap().containsKey(searchString));
        } else {
            throw new UnsupportedFilterOperationException("hasElement", this.value.toString(), searchString);
        }
        return this;
    }
	
	@Deprecated
	//sonarignore
    public Filters hasElement(Object obj) {
    	String tempStr = obj.toString();
        if (isString()) {
            value = new FaceValue(asString().contains(tempStr));
        } else if (isList()) {
        	value = new FaceValue(asList().contains(tempStr));
        } else if (isMap()) {
            value = new FaceValue(asMap().containsKey(tempStr));
        } else {
            throw new RuntimeException("This filter cannot be called");
        }
        return this;
    }

	@Deprecated
	//sonarignore
    public boolean andExp(Filters that) {
        boolean thisBool = false;
        boolean thatBool = false;
        if (this.isNumber()) {
            thisBool = this.asDouble()!=0;
        }

        return true;
    }

    /**
     * Delegates to FaceValue.parseBooleanValue, which also serves equalExp(boolean).
     */
    public boolean toBoolean(){
    	return this.value.parseBooleanValue();
    }
    
    @Override
    @Deprecated
    //sonarignore
    public String toString() {
    	if(value == null) {
    		return "";
    	}
        return value.toString();
    }

	public Filters length() {
		// Unlike size, strings and every other non-list type give -1 here.
		if(value.isList()) {
			int size = value.toList().size();
			value = new FaceValue(size);
		}
		else {
			value = new FaceValue(-1);
		}
		return this;
	}
	
	public Filters pluralize() {
		// With the defaults, a list with more than one element becomes "s" and any other list
		// becomes "".
		return pluralize(new FaceValue("s"));
	}

	public Filters pluralize(FaceValue plural) {
		return pluralize(new FaceValue(""), plural);
	}

	public Filters pluralize(FaceValue singular, FaceValue plural) {
		String pluralString = plural.toString();
		String singularString = singular.toString();
		if(value.isList()) {
			int size = value.toList().size();
			// Only a count above one selects the plural, so empty and one-element lists both get
			// the singular. Values that are not lists pass through unchanged.
			if (size > 1) {
				value = new FaceValue(pluralString);
			}
			else {
				value = new FaceValue(singularString);
			}
		}
		return this;
	}
	
	@Deprecated
	//sonarignore
	public Filters pluralize(String plural) {
		
		if(value.isList()) {
			int size = value.toList().size();
			if (size > 1) {
				value = new FaceValue(plural);
			}
			else {
				value = new FaceValue("");
			}
		}
		return this;
	}

	@Deprecated
	//sonarignore
	public Filters pluralize(String singular, String plural) {
		
		if(value.isList()) {
			int size = value.toList().size();
			if (size > 1) {
				value = new FaceValue(plural);
			}
			else {
				value = new FaceValue(singular);
			}
		}
		return this;
	}

	public Filters first() {
		if(value.isString()) {
			String string = value.toString();
			if (!string.isEmpty()) {
				// Stores the first character as a char, whereas last stores a one-character
				// String. Empty strings and empty lists are left unchanged.
				value = new FaceValue(string.charAt(0));
			}
		}
		else if(value.isList()) {
			int l = value.toList().size();
			if (l > 0) {
				value = new FaceValue(value.toList().get(0));
			}
		}
		return this;
	}

	public Filters last() {
		if(this.value.isString()) {
			String string = this.value.toString();
			if (!string.isEmpty()) {
				value = new FaceValue(string.substring(string.length() - 1));
			}
		}
		else if(value.isList()) {
			int l = this.value.toList().size();
			if (l > 0) {
				value = new FaceValue(this.value.toList().get(l-1));
			}
		}
		return this;
	}
	public Filters join(FaceValue delimiter) {
		
		String delimiterChar = "";
		String delimiterString = delimiter.toString();
		if (!delimiterString.isEmpty()) {
			// Only the first character of the delimiter is used, so ", " joins [1, 2, 3] as
			// "1,2,3". An empty delimiter concatenates the elements, and a null element becomes
			// "null".
			delimiterChar = delimiterString.substring(0, 1);
		}
		if(this.value.isList()) {
			List<String> strList = new ArrayList<>();
			for (Object obj : this.value.toList()) {
				strList.add(String.valueOf(obj));
			}
			value = new FaceValue(String.join(delimiterChar,strList));
		}
		return this;
	}
	@Deprecated
	//sonarignore
	public Filters join(String delimiter) {
		
		if(this.value.isList())
		{
			Object[] arrObj =  this.value.toList().toArray();
			// The list is built with Arrays.toString, each ", " is replaced with the delimiter,
			// then the outer brackets are removed. replaceAll treats '$' and '\' in the delimiter
			// as replacement syntax.
			value = new FaceValue(Arrays.toString(arrObj).replaceAll(", ", delimiter).replaceFirst("^\\[", "").replaceFirst("\\]$", ""));
		}
		return this;
	}
	public Filters map(String map_params) {
		// The parameters are comma-separated tokens: "prefix=X", "attr=name", "upper" and "lower".
		// Tokens are not trimmed, so " upper" is ignored. The steps always run in the order attr,
		// prefix, upper, lower whatever order the tokens come in, so lower wins when both case
		// flags are given.
		String[] map_params_arr = map_params.split(",");
		String prefix = null;
		String attr = null;
		boolean flag_upper = false;
		boolean flag_lower = false;
		List listObj;
		for(int i = 0;i<map_params_arr.length;i++) {
			if (map_params_arr[i].contains("prefix="))
				prefix = map_params_arr[i].replace("prefix=", "");
			else if(map_params_arr[i].contains("attr="))
				attr = map_params_arr[i].replace("attr=", "");
			else if(map_params_arr[i].equals("upper"))
				flag_upper = true;
			else if(map_params_arr[i].equals("lower"))
				flag_lower = true;
		}
		if(this.value.isList()) {
			 listObj = this.value.toList();
		} else {
			return this;
		}
		List<String> resList = new ArrayList<String>();
		if(attr != null) {
			// Each element is cast to Map and replaced by the string form of its attr entry. For
			// example, [{name:a},{name:b}] with "attr=name,prefix=#,upper" gives ["#A", "#B"].
			for(int i = 0; i<listObj.size();i++) {
				Map temp_val = (Map) listObj.get(i);
				resList.add(temp_val.get(attr).toString());
			}
		}
		else {
			// Without attr, resList is the source list object itself, so the later prefix and case
			// steps write straight into the wrapped list.
			if(resList.isEmpty())
				resList = listObj;
		}
		if(prefix != null) {
			for (int i = 0; i<resList.size(); i++) {
				resList.set(i,(prefix + resList.get(i)));
			}
		}
		else {
			if(resList.isEmpty()) {
				resList = listObj;
			}
		}
		if(flag_upper) {
			for(int i=0;i<resList.size();i++) {
				resList.set(i, resList.get(i).toUpperCase());
			}
		}
		else {
			if(resList.isEmpty())
				resList = listObj;
		}
		if(flag_lower) {
			for(int i=0;i<resList.size();i++) {
				resList.set(i, resList.get(i).toLowerCase());
			}
		}
		value = new FaceValue(resList);
		return this;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Filters entries() {
		if(this.value.isMap()) {
			Map retMap = this.value.asMap();
			// Copies the entries in the map's own iteration order into a list; values that are not
			// maps are left unchanged.
			Iterator itr = retMap.entrySet().iterator();
			List<Map.Entry> entryList = new ArrayList<Map.Entry>();
			while(itr.hasNext()) {
				entryList.add((Map.Entry) itr.next()) ;
			}
			value = new FaceValue(entryList);
		}
		return this;
	}
	public Filters batch(int nos, Object fill) {
		if(this.value.isList()) {
			List arrObj = null;
			List arrList = this.value.toList();
			int l = arrList.size();
			// A longer list is cut to a subList view of its first nos elements, which is backed by
			// the original list. A shorter list has fill appended in place until it has nos
			// elements: [a, b] with batch(4, x) gives [a, b, x, x].
			if(l > nos) {
				arrObj = arrList.subList(0, nos);
			}
			else
			{
				arrObj= arrList;
				for(int i = l ; i<nos;i++) {
					arrObj.add(fill);
				}
			}
			value = new FaceValue(arrObj);
		}
		return this;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Filters sort(String compare) {
		if(this.value.isList()) {
			ArrayList al = (ArrayList) this.value.toList();
			// The list must be an ArrayList of Maps. The type of the first element's compare value
			// decides the comparator: IntegerSort when it is an Integer, otherwise StringSort. The
			// sort happens in place, and an empty list falls through to StringSort as a no-op.
			Object sortVal = al.isEmpty() ? null : ((Map)al.get(0)).get(compare);
			if(sortVal instanceof Integer) {
				Collections.sort(al, new IntegerSort(compare));
			}
			else
			{
				Collections.sort(al, new StringSort(compare));
			}
			value = new FaceValue(al);
		}
		return this;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Filters dictsort() {
		if(this.value.isMap()) {
			// Copying into a TreeMap orders the keys naturally; the keys must be mutually
			// comparable.
			Map treeMap = new TreeMap(this.value.asMap());
			value=new FaceValue(treeMap);
		}
		return this;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Filters sort() {
		ArrayList al = (ArrayList)this.value.toList();
		boolean entry_flag = false;
		// A single Map.Entry anywhere switches the whole list to key order through
		// String.compareTo. Otherwise the elements are sorted in natural order, in place.
		for(Object entry : al) {
			if(entry instanceof Map.Entry) {
				entry_flag = true;
			}
		}
		if(entry_flag) {
			Collections.sort(al, new Comparator<Map.Entry<String, String>>() { 
				@Override
				public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
					return o1.getKey().compareTo(o2.getKey());
				}
			});
			value = new FaceValue(al);
		}else {
			Collections.sort(al);
			value = new FaceValue(al);
		}
		return this;
	}
	//sonarignore
	public Filters defaultValue(Object defText) {
		// The default replaces null, the empty string and any value whose string form is "false".
		// Null-flagged instances hold "", so they always get the default here.
		if(this.value.toObject() == null || "".equals(this.value.toObject()) || "false".equals(this.value.toObject().toString()))
			value = new FaceValue(defText);
		return this;
    }
	
	@SuppressWarnings("rawtypes")
	public Filters currency_with_name(FaceValue<? extends Map> currency_fv_map) {
		// asMap runs before the is_null check. Only "Indian" selects indianFormat; any other
		// format value selects westernFormat.
		Map currency_map = currency_fv_map.asMap();

		if (is_null) {
			return this;
		}
		Number val = value.toNumber();
		String output_str = "";
		if (currency_map.get("format") != null) {
			if (((String) currency_map.get("format")).equalsIgnoreCase("Indian"))
				output_str = indianFormat(val);
			else
				output_str = westernFormat(val);
		}
		String cur_symbol = "";
		if (currency_map.get("symbol") != null) {
			cur_symbol = currency_map.get("symbol").toString();
		}
		String cur_code = "";
		if (currency_map.get("code") != null) {
			cur_code = currency_map.get("code").toString();
		}
		// The parts are always separated by single spaces, even when empty. For example, code
		// "USD", symbol "$" and Western 1234.5 give "USD $ 1,234.5". Without a format key, the
		// number part is empty.
		value = new FaceValue(cur_code + " " + cur_symbol + " " + output_str);

		return this;
	}
	@SuppressWarnings({ "rawtypes", "unused" })
	public Filters currency(FaceValue<? extends Map> currency_fv_map){
		// A String-typed null passed to the varargs parameter becomes a one-element array holding
		// null. It matches no flag, so every default applies.
		String map_params = null;
		return currency(currency_fv_map,map_params);
	}
	@SuppressWarnings("rawtypes")
	public Filters currency(FaceValue<? extends Map> currency_fv_map,String...map_params) {
		if (is_null) {
			return this;
		}
		Map currency_map = currency_fv_map.asMap();
		String cur_symbol = "";
		if (currency_map.get("symbol") != null) {
			cur_symbol = currency_map.get("symbol").toString();
		}
		String cur_code = "";
		if (currency_map.get("code") != null) {
			cur_code = currency_map.get("code").toString();
			if(cur_symbol == "") {
				// A code with no symbol gets its symbol from java.util.Currency for the default
				// locale. An unknown ISO code makes getInstance throw IllegalArgumentException.
				Currency currency = Currency.getInstance(cur_code);
				cur_symbol = currency.getSymbol();
			}
		}
		Boolean symbol_on_left = true;
		if (currency_map.get("symbol_on_left") != null) {
			// Boolean.valueOf returns true only for "true", ignoring case, so any other text puts
			// the item on the right.
			symbol_on_left = Boolean.valueOf(currency_map.get("symbol_on_left").toString());
		}
		Boolean code_on_left = true;
		if (currency_map.get("code_on_left") != null) {
			code_on_left = Boolean.valueOf(currency_map.get("code_on_left").toString());
		}
		Number val = value.toNumber();
		String output_str = "";
		String number_format = "";
		// "Indian" and "Western" select the fixed helpers; any other format string is passed as a
		// pattern to format. That pattern is kept in number_format for the part-stripping steps
		// below.
		if (currency_map.get("format") != null) {
			if (((String) currency_map.get("format")).equalsIgnoreCase("Indian"))
				output_str = indianFormat(val);
			else if (((String) currency_map.get("format")).equalsIgnoreCase("Western"))
				output_str = westernFormat(val);
			else {
				number_format = (String) currency_map.get("format");
				output_str = format(number_format, val);
			}
		}
		Boolean with_code = false;
		Boolean with_symbol = true;
		Boolean with_decimal_separator = true;
		Boolean with_integer_part = true;
		Boolean with_fractional_part = true;
		// Unknown tokens are ignored, and a later token overrides an earlier opposite one. By
		// default the output has the symbol but no code, and keeps the separator and both number
		// parts.
		for (int i = 0; i < map_params.length; i++) {
			if("with_code".equalsIgnoreCase(map_params[i])) {
				with_code = true;
			}
			else if("without_code".equalsIgnoreCase(map_params[i])) {
				with_code = false;
			}
			else if("with_symbol".equalsIgnoreCase(map_params[i])) {
				with_symbol = true;
			}
			else if("without_symbol".equalsIgnoreCase(map_params[i])) {
				with_symbol = false;
			}
			else if("with_decimal_separator".equalsIgnoreCase(map_params[i])) {
				with_decimal_separator = true;
			}
			else if("without_decimal_separator".equalsIgnoreCase(map_params[i])) {
				with_decimal_separator = false;
			}
			else if("with_integer_part".equalsIgnoreCase(map_params[i])) {
				with_integer_part = true;
			}
			else if("without_integer_part".equalsIgnoreCase(map_params[i])) {
				with_integer_part = false;
			}
			else if("with_fractional_part".equalsIgnoreCase(map_params[i])) {
				with_fractional_part = true;
			}
			else if("without_fractional_part".equalsIgnoreCase(map_params[i])) {
				with_fractional_part = false;
			}
		}
		if(!with_decimal_separator) {
			// For the listed Western-style patterns every '.' is deleted; for all other cases,
			// including Indian and Western (where number_format stays empty), every ',' is
			// deleted.
			if(number_format != "" && ("###,##0.00".equalsIgnoreCase(number_format) || "###,##0.000".equalsIgnoreCase(number_format) || "##,##,###.##".equalsIgnoreCase(number_format) || "##,##,##0.00".equalsIgnoreCase(number_format) || "###,##0".equalsIgnoreCase(number_format))) {
				output_str = output_str.replace(".","");
			}
			else {
			output_str = output_str.replace(",","");
			}
		}
		if(!with_integer_part) {
			// An empty or listed pattern keeps the text after the first '.'. Other patterns keep
			// the text after the first ','. Output without that separator is left as it is.
			if(number_format == "" || ("###,##0.00".equalsIgnoreCase(number_format) || "###,##0.000".equalsIgnoreCase(number_format) || "##,##,###.##".equalsIgnoreCase(number_format) || "##,##,##0.00".equalsIgnoreCase(number_format))){
				if(output_str.split("\\.").length > 1) {
					output_str = output_str.split("\\.")[1];
				}
			}
			else {
				if(output_str.split(",").length > 1)
					output_str = output_str.split(",")[1];
			}
		}
		// This mirrors the integer-part step but keeps the text before the separator.
		if(!with_fractional_part) {
			if(number_format == "" || ("###,##0.00".equalsIgnoreCase(number_format) || "###,##0.000".equalsIgnoreCase(number_format) || "##,##,###.##".equalsIgnoreCase(number_format) || "##,##,##0.00".equalsIgnoreCase(number_format))){
				if(output_str.split("\\.").length > 1)
					output_str = output_str.split("\\.")[0];
			}
			else {
				if(output_str.split(",").length > 1)
					output_str = output_str.split(",")[0];
			}
		}
		// The code and symbol are both used only when both are set and enabled and the symbol
		// differs from the code; the left flags pick one of four arrangements, such as "USD
		// $1,234.5". If that fails, the code alone is used when the symbol is disabled, or the
		// symbol alone when the code is disabled. With none of these, for example with_code when
		// the symbol equals the code, the bare number is kept.
		if(cur_code != "" && with_code && !cur_symbol.equalsIgnoreCase(cur_code) && cur_symbol!="" && with_symbol) {
			if(symbol_on_left && code_on_left){
				output_str = cur_code + " " + cur_symbol + output_str;
			}
			else if(symbol_on_left && !code_on_left) {
				output_str = cur_symbol + output_str + " " + cur_code;
			}
			else if(!symbol_on_left && code_on_left) {
				output_str = cur_code + " " + output_str + cur_symbol;
			}
			else {
				output_str = output_str + cur_symbol + " " + cur_code;
			}
		}
		else if(cur_code != "" && with_code && !with_symbol) {
			if(code_on_left) {
				output_str = cur_code + " " +output_str;
			}
			else {
				output_str = output_str + " " + cur_code;
			}
		}
		else if(cur_symbol != "" && with_symbol && !with_code ) {
			if(symbol_on_left){
				output_str = cur_symbol + output_str;
			}
			else {
				output_str = output_str + cur_symbol;
			}
		}
		value = new FaceValue(output_str);
		return this;
	}
	
	public static String indianFormat(Number value) {
        if (value == null) {
            return "";
        }

        Double double_val = value.doubleValue();

        // Values below 1000, including all negatives, are formatted plainly with up to two
        // decimals.
        if (double_val < 1000) {
            return format("###.##", double_val);
        }

        // The last three digits are split off. The thousands are grouped in pairs by ",##", and
        // "000.##" zero-pads the hundreds: 1005 gives "1" + "," + "005" = "1,005", and 1234567.5
        // gives "12,34,567.5".
        double hundreds = double_val % 1000;
        int other = (int) (double_val / 1000);
        return format(",##", other) + ',' + format("000.##", hundreds);
    }
	
    public static String westernFormat(Number value) {
        if (value == null) {
            return "";
        }

        Double double_val = value.doubleValue();
        // Groups thousands with commas and keeps up to two decimals: 1234.5 gives "1,234.5".
        return format("###,###,###.##", double_val);
    }
    
    
    private static String format(String pattern, Number value) {
    	// The two Indian patterns share the split used by indianFormat. "##,##,##0.00" pads the
    	// last group as "##0.00", so it always shows two decimals.
    	if (pattern.equalsIgnoreCase("##,##,###.##") || pattern.equalsIgnoreCase("##,##,##0.00")) {
    		Double double_val = value.doubleValue();

            if (double_val < 1000 && pattern.equalsIgnoreCase("##,##,###.##")) {
                return format("###.##", double_val);
            }
            if (double_val < 1000 && pattern.equalsIgnoreCase("##,##,##0.00")) {
                return format("##0.00", double_val);
            }

            double hundreds = double_val % 1000;
            int other = (int) (double_val / 1000);
            
            if(pattern.equalsIgnoreCase("##,##,##0.00")) {
            	return format(",##", other) + ',' + format("##0.00", hundreds);
            }
            return format(",##", other) + ',' + format("000.##", hundreds);
    	}else if("###.##0".equalsIgnoreCase(pattern) || "###.##0,00".equalsIgnoreCase(pattern) || "###.##0,000".equalsIgnoreCase(pattern)) {
    		// The dot-grouped pattern is rewritten into standard syntax: "###.##0,00" becomes
    		// "###,##0,00" and then "###,##0.00". The German symbols then print 1234.5 as
    		// "1.234,50".
    		NumberFormat f = NumberFormat.getInstance(Locale.GERMANY); 
    		if (f instanceof DecimalFormat) { 
    		  ((DecimalFormat) f).applyPattern(pattern.replace(".", ",").replace("0,0", "0.0")); 
    		}
    		return f.format(value.doubleValue());
    	}else if("### ##0".equalsIgnoreCase(pattern) || "### ##0,00".equalsIgnoreCase(pattern) || "### ##0,000".equalsIgnoreCase(pattern)) {
    		NumberFormat f = NumberFormat.getInstance();
    		if (f instanceof DecimalFormat) { 
    		  ((DecimalFormat) f).applyPattern(pattern.replace(",", ".").replace(" ", ",")); 
    		}
    		return f.format(value.doubleValue()).replace(",", " ");
    	}
        
        // Any other pattern goes straight to DecimalFormat in the default locale, which throws
        // IllegalArgumentException for invalid pattern syntax.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(value.doubleValue());
    }
    
    private static boolean isNumeric(String str) {
    	// Accepts an optional minus, digits and an optional fraction with at least one digit, so
    	// "1.", ".5" and "+1" are all rejected.
    	return str.matches("-?\\d+(\\.\\d+)?");
    }

}
