// Stand-in for Tencent's MMKV, whose native code a JVM can't load: the members the app calls, as a
// key-value store per id that lives for the process and is written to a file under files/mmkv.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> opened = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        Properties stored = new Properties();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                stored.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts the store empty, as a corrupt one does in MMKV
            }
        }
        for (String key : stored.stringPropertyNames()) {
            String text = stored.getProperty(key);
            String value = text.substring(2);
            switch (text.charAt(0)) {
                case 'b': values.put(key, Boolean.parseBoolean(value)); break;
                case 'i': values.put(key, Integer.parseInt(value)); break;
                case 'l': values.put(key, Long.parseLong(value)); break;
                case 'f': values.put(key, Float.parseFloat(value)); break;
                default: values.put(key, value);
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = opened.get(mmapID);
        if (mmkv == null) {
            mmkv = new MMKV(new File(rootDir, mmapID));
            opened.put(mmapID, mmkv);
        }
        return mmkv;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public float decodeFloat(String key) {
        return get(key, Float.class, 0f);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    private synchronized <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        // A value stored under another type gives defaultValue in this stub, unlike MMKV, which
        // keeps no type with a value and decodes the stored bytes as the type asked for.
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /** A null value removes the key, as MMKV does for a null string. */
    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        Properties stored = new Properties();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object v = entry.getValue();
            char type = v instanceof Boolean ? 'b' : v instanceof Integer ? 'i'
                    : v instanceof Long ? 'l' : v instanceof Float ? 'f' : 's';
            stored.setProperty(entry.getKey(), type + ":" + v);
        }
        // Every write rewrites the whole file in this stub, where MMKV appends to a memory-mapped
        // file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            stored.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
