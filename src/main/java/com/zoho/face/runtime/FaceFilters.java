/*
 * Adapts one calling convention, a FaceValue array, to the methods of Filters. Each method builds
 * a new Filters around params[0], passes later entries as arguments and turns the result back into
 * a FaceValue. Optional arguments missing from the array are padded by param with an empty
 * FaceValue, so a short array still runs. params[0] is read directly, so an empty array throws
 * ArrayIndexOutOfBoundsException. Comparisons wrap a plain result with the FaceValue constructor,
 * and a few filters pick an overload by array length instead of padding.
 */
package com.zoho.face.runtime;

import java.util.Arrays;

/**
 * The filters and operators that compiled templates call: params[0] is the filtered value, the rest its parameters.
 * Each delegates to the deprecated {@link Filters}.
 */
@SuppressWarnings({ "deprecation", "unchecked" })
public class FaceFilters {

    // For params = {a}, param(params, 0) is a and param(params, 1) is a FaceValue holding null,
    // whose text is "".
    private static FaceValue param(FaceValue[] params, int index) {
        return params.length > index ? params[index] : new FaceValue();
    }

    // Filters that take only the value ignore any extra entries in params.
    public static FaceValue upper(FaceValue[] params) {
        return new Filters(params[0]).upper().toFaceValue();
    }

    public static FaceValue lower(FaceValue[] params) {
        return new Filters(params[0]).lower().toFaceValue();
    }

    public static FaceValue trim(FaceValue[] params) {
        return new Filters(params[0]).trim().toFaceValue();
    }

    public static FaceValue camelize(FaceValue[] params) {
        return new Filters(params[0]).camelize().toFaceValue();
    }

    public static FaceValue capitalize(FaceValue[] params) {
        return new Filters(params[0]).capitalize().toFaceValue();
    }

    public static FaceValue escHtml(FaceValue[] params) {
        return new Filters(params[0]).escHtml().toFaceValue();
    }

    public static FaceValue fileSizeFormat(FaceValue[] params) {
        return new Filters(params[0]).fileSizeFormat().toFaceValue();
    }

    public static FaceValue size(FaceValue[] params) {
        return new Filters(params[0]).size().toFaceValue();
    }

    public static FaceValue strip(FaceValue[] params) {
        return new Filters(params[0]).strip().toFaceValue();
    }

    public static FaceValue lstrip(FaceValue[] params) {
        return new Filters(params[0]).lstrip().toFaceValue();
    }

    public static FaceValue rstrip(FaceValue[] params) {
        return new Filters(params[0]).rstrip().toFaceValue();
    }

    public static FaceValue abs(FaceValue[] params) {
        return new Filters(params[0]).abs().toFaceValue();
    }

    public static FaceValue ceil(FaceValue[] params) {
        return new Filters(params[0]).ceil().toFaceValue();
    }

    public static FaceValue floor(FaceValue[] params) {
        return new Filters(params[0]).floor().toFaceValue();
    }

    public static FaceValue json(FaceValue[] params) {
        return new Filters(params[0]).json().toFaceValue();
    }

    public static FaceValue length(FaceValue[] params) {
        return new Filters(params[0]).length().toFaceValue();
    }

    public static FaceValue first(FaceValue[] params) {
        return new Filters(params[0]).first().toFaceValue();
    }

    public static FaceValue last(FaceValue[] params) {
        return new Filters(params[0]).last().toFaceValue();
    }

    public static FaceValue entries(FaceValue[] params) {
        return new Filters(params[0]).entries().toFaceValue();
    }

    public static FaceValue dictsort(FaceValue[] params) {
        return new Filters(params[0]).dictsort().toFaceValue();
    }

    // From here on, a missing second entry becomes an empty FaceValue rather than an error.
    public static FaceValue append(FaceValue[] params) {
        return new Filters(params[0]).append(param(params, 1)).toFaceValue();
    }

    public static FaceValue prepend(FaceValue[] params) {
        return new Filters(params[0]).prepend(param(params, 1)).toFaceValue();
    }

    public static FaceValue truncate(FaceValue[] params) {
        return new Filters(params[0]).truncate(param(params, 1)).toFaceValue();
    }

    public static FaceValue splitLast(FaceValue[] params) {
        return new Filters(params[0]).splitLast(param(params, 1)).toFaceValue();
    }

    public static FaceValue splitFirst(FaceValue[] params) {
        return new Filters(params[0]).splitFirst(param(params, 1)).toFaceValue();
    }

    public static FaceValue remove(FaceValue[] params) {
        return new Filters(params[0]).remove(param(params, 1)).toFaceValue();
    }

    public static FaceValue remove_first(FaceValue[] params) {
        return new Filters(params[0]).remove_first(param(params, 1)).toFaceValue();
    }

    public static FaceValue center(FaceValue[] params) {
        return new Filters(params[0]).center(param(params, 1)).toFaceValue();
    }

    public static FaceValue plus(FaceValue[] params) {
        return new Filters(params[0]).plus(param(params, 1)).toFaceValue();
    }

    public static FaceValue minus(FaceValue[] params) {
        return new Filters(params[0]).minus(param(params, 1)).toFaceValue();
    }

    public static FaceValue multiply(FaceValue[] params) {
        return new Filters(params[0]).multiply(param(params, 1)).toFaceValue();
    }

    public static FaceValue divide(FaceValue[] params) {
        return new Filters(params[0]).divide(param(params, 1)).toFaceValue();
    }

    public static FaceValue modulo(FaceValue[] params) {
        return new Filters(params[0]).modulo(param(params, 1)).toFaceValue();
    }

    public static FaceValue power(FaceValue[] params) {
        return new Filters(params[0]).power(param(params, 1)).toFaceValue();
    }

    public static FaceValue floatValue(FaceValue[] params) {
        return new Filters(params[0]).floatValue(param(params, 1)).toFaceValue();
    }

    public static FaceValue hasElement(FaceValue[] params) {
        return new Filters(params[0]).hasElement(param(params, 1)).toFaceValue();
    }

    public static FaceValue join(FaceValue[] params) {
        return new Filters(params[0]).join(param(params, 1)).toFaceValue();
    }

    // Both extra arguments are padded independently; with params = {s, x} the third argument is an
    // empty FaceValue.
    public static FaceValue replace(FaceValue[] params) {
        return new Filters(params[0]).replace(param(params, 1), param(params, 2)).toFaceValue();
    }

    public static FaceValue replace_first(FaceValue[] params) {
        return new Filters(params[0]).replace_first(param(params, 1), param(params, 2)).toFaceValue();
    }

    public static FaceValue dateFormat(FaceValue[] params) {
        return new Filters(params[0]).dateFormat(param(params, 1), param(params, 2)).toFaceValue();
    }

    // Comparison results are plain values, so they are wrapped with new FaceValue instead of
    // toFaceValue; the constructor passes a Boolean through unchanged.
    public static FaceValue equalExp(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).equalExp(param(params, 1)));
    }

    public static FaceValue notEqualExp(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).notEqualExp(param(params, 1)));
    }

    public static FaceValue contains(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).contains(param(params, 1)));
    }

    public static FaceValue gtExp(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).gtExp(param(params, 1)));
    }

    public static FaceValue ltExp(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).ltExp(param(params, 1)));
    }

    public static FaceValue gtEqExp(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).gtEqExp(param(params, 1)));
    }

    public static FaceValue ltEqExp(FaceValue[] params) {
        return new FaceValue(new Filters(params[0]).ltEqExp(param(params, 1)));
    }

    // Here the overload is chosen by length instead of padding: {v} calls urlize(), {v, p} calls
    // urlize(p), and further entries are ignored.
    public static FaceValue urlize(FaceValue[] params) {
        Filters filters = new Filters(params[0]);
        return (params.length > 1 ? filters.urlize(params[1]) : filters.urlize()).toFaceValue();
    }

    public static FaceValue date(FaceValue[] params) {
        Filters filters = new Filters(params[0]);
        return (params.length > 1 ? filters.date(params[1]) : filters.date()).toFaceValue();
    }

    // Three-way dispatch: length 1 calls pluralize(), length 2 calls pluralize(params[1]), and
    // length 3 or more calls pluralize(params[1], params[2]).
    public static FaceValue pluralize(FaceValue[] params) {
        Filters filters = new Filters(params[0]);
        return (params.length > 2 ? filters.pluralize(params[1], params[2]) : params.length > 1 ? filters.pluralize(params[1]) : filters.pluralize()).toFaceValue();
    }

    public static FaceValue sort(FaceValue[] params) {
        Filters filters = new Filters(params[0]);
        // The sort key is passed as text, so a numeric key 2 arrives as "2".
        return (params.length > 1 ? filters.sort(params[1].toString()) : filters.sort()).toFaceValue();
    }

    public static FaceValue map(FaceValue[] params) {
        // A missing key becomes the empty string, since an empty FaceValue's toString is "".
        return new Filters(params[0]).map(param(params, 1).toString()).toFaceValue();
    }

    public static FaceValue batch(FaceValue[] params) {
        // The size goes through toInteger, so "3" and 3.7 give 3 while a missing or non-numeric
        // size gives 0; the fill value is unwrapped to its raw object, null when absent.
        return new Filters(params[0]).batch(param(params, 1).toInteger(), param(params, 2).toObject()).toFaceValue();
    }

    public static FaceValue defaultValue(FaceValue[] params) {
        return new Filters(params[0]).defaultValue(param(params, 1)).toFaceValue();
    }

    public static FaceValue objType(FaceValue[] params) {
        // objType already returns a FaceValue, so no conversion follows.
        return new Filters(params[0]).objType();
    }

    public static FaceValue currency_with_name(FaceValue[] params) {
        return new Filters(params[0]).currency_with_name(param(params, 1)).toFaceValue();
    }

    public static FaceValue currency(FaceValue[] params) {
        // Entries from index 2 on become strings: {amount, code, "a", "b"} calls currency(code,
        // ["a", "b"]), while {amount, code} gives an empty array and takes the shorter overload.
        // skip(2) on a shorter array just yields nothing, so {amount} also works, with code
        // padded.
        String[] mapParams = Arrays.stream(params).skip(2).map(FaceValue::toString).toArray(String[]::new);
        Filters filters = new Filters(params[0]);
        return (mapParams.length > 0 ? filters.currency(param(params, 1), mapParams) : filters.currency(param(params, 1))).toFaceValue();
    }

    public static FaceValue noop(FaceValue[] params) {
        // Returns the same FaceValue instance it was given.
        return params[0];
    }
}
