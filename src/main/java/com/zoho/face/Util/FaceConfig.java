/*
 * Keeps engine settings in engine.properties under conf/Face, next to the parent of the context
 * class loader's root directory, and caches them in one static Properties loaded at class
 * initialisation. Reads check the file's modification time and reload when it is newer. Writes put
 * the key into memory, store the whole table, then load it back.
 */
package com.zoho.face.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FaceConfig {

    /**
     * The root resource URL is converted to a file system path; the config directory is resolved
     * against its parent.
     */
    private static final String FACE_JAR_PATH  = Paths.get(URI.create(Thread.currentThread().getContextClassLoader().getResource("").toString())).toString();
    private static final String FACE_JAR_PARENT  = new File(FACE_JAR_PATH).getParent();
    private static final String CONF_DIR = FACE_JAR_PARENT+"/conf/Face";
    public static final String CONFIG_FILE = CONF_DIR+"/engine.properties";

    private static final Logger LOGGER = Logger.getLogger(FaceConfig.class.getName());

    /**
     * Starts at -1 so the first get always reloads: a missing file reports 0, which is still
     * greater than -1, and the resulting load failure is only logged.
     */
    private static long fileLastModified = -1;

    /**
     * keys() is overridden to enumerate keys in sorted order through a TreeSet, which requires all
     * keys to be mutually comparable.
     */
    private static Properties properties = new Properties() {
        @Override
        public synchronized Enumeration<Object> keys() {
            return Collections.enumeration(new TreeSet<Object>(super.keySet()));
        }
    };

    static {
        LOGGER.log(Level.INFO, CONFIG_FILE);
        // A missing or unreadable file only gets logged, leaving properties empty; class
        // initialisation still succeeds.
        loadAtStart();
    }

    public static void loadAtStart(){
        try {
            load();
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Creating config properties file");
        }
    }
    /**
     * Get value of the given key
     * @param key
     * @return Value
     */
    public static String get(String key){
        try {
            File f = new File(CONFIG_FILE);
            // Properties.load merges into the existing table without clearing it, so keys removed
            // from the file stay in memory after a reload.
            if(f.lastModified() > fileLastModified) {
                fileLastModified =  f.lastModified();
                load();
            }
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "IOException in get method "+ ex.getMessage());
        }
        String value = properties.getProperty(key);
        // A missing key forces one more load regardless of timestamp, catching edits made within
        // the file system's time resolution.
        if(value == null){
            loadAtStart();
            value = properties.getProperty(key);
        }
        return value;
    }

    /**
     * Get value of the given key
     * if value is null store default value into file
     * @param key
     * @return Value
     */
    public static String get(String key, String defaultValue){
        // If the key is absent, the default is written to the file and returned; a failed write is
        // only logged and the default is still returned.
        String value = get(key);
        if(value == null){
            try {
                setForceFully(key,defaultValue);
            } catch (IOException ex) {
                LOGGER.log(Level.SEVERE, "IOException in get method "+ ex.getMessage());
            }
            return defaultValue;
        }
        return value;
    }

    /**
     * Load properties file to memory
     * @throws IOException
     */
    public static void load() throws IOException {
        FileInputStream configFileInput = null;
        try {
            configFileInput = new FileInputStream(CONFIG_FILE);
            properties.load(configFileInput);
        }finally {
            if(configFileInput != null){
                configFileInput.close();
            }
        }
    }

    /**
     * If present value is null or empty then store the given value into file
     * @param key
     * @param value
     * @throws IOException
     */
    public static void set(String key, String value) throws IOException {
        String presentValue = get(key);
        // Only an absent or empty value is replaced; an existing non-empty value is kept and
        // nothing is written.
        if(presentValue == null || presentValue.isEmpty()) {
            properties.setProperty(key,value);
            // Storing then reloading keeps memory and file in step after the write.
            store();
            load();
        }
    }

    public static void store() throws IOException {
        FileOutputStream configFileOuput = null;
        try {
            // The directory is created on first write, so store works before any config file
            // exists.
            if(!new File(CONF_DIR).exists()){
                Files.createDirectories(Paths.get(CONF_DIR));
            }
            configFileOuput = new FileOutputStream(CONFIG_FILE);
            // A null comment writes only the timestamp header line.
            properties.store(configFileOuput, null);
        }finally {
            if(configFileOuput != null){
                configFileOuput.close();
            }
        }
    }


    public static boolean getBoolean(String key) {
        // An absent key gives parseBoolean(null), which is false.
        return Boolean.parseBoolean(get(key));
    }

    public static void setForceFully(String key, String value) throws IOException {
        // Reloading first merges the file's current contents, so storing does not drop keys added
        // to the file since the last load; load errors here are only logged.
        loadAtStart();
        properties.setProperty(key, value);
        store();
        load();
    }

}
