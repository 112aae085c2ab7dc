/*
 * Wraps private SharedPreferences files in two ways. save and get store any Serializable object as
 * Java-serialized bytes encoded in one Base64 string. put and getBoolean write and read native
 * typed entries in the default file. The two pairs use different formats, so a value is read back
 * with the same family of methods that wrote it.
 */
package com.lanrolio.kexin.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * SharedPreferences 存取。
 * save/get 按文件名和 key 存取任意可序列化对象（Boolean、ArrayList 等），序列化后以 Base64 文本保存；
 * put/getBoolean 使用默认文件。
 */
object SharedPreferencesUtils {

    private const val DEFAULT_FILE = "share_data"

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * 存对象；value 为 null 时删除该 key
     */
    @JvmStatic
    fun save(context: Context?, name: String?, key: String?, value: Any?) {
        if (context == null) return
        val editor = getSharedPreferences(context, name ?: DEFAULT_FILE).edit()
        if (value == null) {
            // Kotlin's toString on a null key gives "null", so a null key still names a real
            // entry.
            editor.remove(key.toString())
        } else {
            val bytes = ByteArrayOutputStream()
            // A value that is not Serializable fails this cast with ClassCastException before
            // anything is written.
            ObjectOutputStream(bytes).use { it.writeObject(value as Serializable) }
            editor.putString(key.toString(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
        }
        // apply writes to disk in the background, but the new in-memory value is visible to get
        // immediately.
        editor.apply()
    }

    /**
     * 取 save 存的对象，没有（或读不出）时返回 null
     */
    @JvmStatic
    operator fun get(context: Context?, name: String?, key: String?): Any? {
        if (context == null) return null
        val text = getSharedPreferences(context, name ?: DEFAULT_FILE).getString(key.toString(), null) ?: return null
        return try {
            // Any decoding or deserialization failure, including a stored class that no longer
            // matches, yields null.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 存基本类型到默认文件
     */
    @JvmStatic
    fun put(context: Context, key: String, value: Any) {
        val editor = getSharedPreferences(context, DEFAULT_FILE).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean {
        return getSharedPreferences(context, DEFAULT_FILE).getBoolean(key, false)
    }
}
