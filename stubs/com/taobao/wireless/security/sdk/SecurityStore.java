// Part of the Security Guard stand-in (com.taobao.wireless.security.sdk): the install's secret AES key and an
// encrypted key/value store in the app's private prefs. The key is made once per install, so values written
// by one run are read back by the next; what lands on disk is AES/GCM ciphertext, base64.
package com.taobao.wireless.security.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityStore {
    private static final String PREFS = "security_guard_store";
    private static final String KEY_SECRET = "__sg_key__";
    private static final int IV_LENGTH = 12;
    private static volatile SecurityStore instance;

    private final SharedPreferences prefs;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    private SecurityStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String encoded = prefs.getString(KEY_SECRET, null);
        byte[] raw;
        if (encoded == null) {
            raw = new byte[32];
            random.nextBytes(raw);
            prefs.edit().putString(KEY_SECRET, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
        } else {
            raw = Base64.decode(encoded, Base64.NO_WRAP);
        }
        key = new SecretKeySpec(raw, "AES");
    }

    public static SecurityStore get(Context context) {
        if (instance == null) {
            synchronized (SecurityStore.class) {
                if (instance == null) {
                    instance = new SecurityStore(context);
                }
            }
        }
        return instance;
    }

    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(),
                    Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public String decrypt(String encoded) {
        try {
            byte[] all = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, all, 0, IV_LENGTH));
            return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }

    public void putString(String name, String value) {
        prefs.edit().putString(name, encrypt(value)).apply();
    }

    public String getString(String name) {
        String stored = prefs.getString(name, null);
        return stored == null ? null : decrypt(stored);
    }

    public void remove(String name) {
        prefs.edit().remove(name).apply();
    }
}
