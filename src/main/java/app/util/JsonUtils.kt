/*
 * Loads a raw resource as text and parses it into org.json values, turning failures into log lines
 * plus empty or null results instead of exceptions. loadJsonArray chains readRawResource and
 * parseJsonArray, so an unreadable file and malformed JSON both come back as null.
 */
package app.util

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object JsonUtils {
    /**
     * 读取JSON文件并转换为JSONArray
     * @param context 上下文
     * @param resourceId 资源ID
     * @return JSONArray对象
     */
    fun loadJsonArray(context: Context, resourceId: Int): JSONArray? {
        val jsonString = readRawResource(context, resourceId)
        // An empty string marks a failed read here, so an empty resource file also gives null
        // without parsing.
        return if (jsonString.isNotEmpty()) {
            parseJsonArray(jsonString)
        } else {
            null
        }
    }

    /**
     * 读取raw资源文件
     * @param context 上下文
     * @param resourceId 资源ID
     * @return 文件内容字符串
     */
    fun readRawResource(context: Context, resourceId: Int): String {
        return try {
            val inputStream = context.resources.openRawResource(resourceId)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            // use closes the reader, and with it the raw stream, after readText returns or throws;
            // bytes are decoded with the platform default charset.
            bufferedReader.use { it.readText() }
        } catch (e: IOException) {
            Log.e("JsonUtils", "读取JSON文件失败: ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 将JSON字符串解析为JSONArray
     * @param jsonString JSON字符串
     * @return JSONArray对象
     */
    fun parseJsonArray(jsonString: String): JSONArray? {
        return try {
            JSONArray(jsonString)
        } catch (e: JSONException) {
            Log.e("JsonUtils", "解析JSONArray失败: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 安全获取JSONObject中的字符串值
     */
    fun optStringValue(jsonObject: JSONObject, key: String, defaultValue: String = ""): String {
        // The has check returns the default for a missing key; a present value is coerced to a
        // string by optString.
        return if (jsonObject.has(key)) jsonObject.optString(key, defaultValue) else defaultValue
    }

    /**
     * 安全获取JSONObject中的整数值
     */
    fun optIntValue(jsonObject: JSONObject, key: String, default: Int = 0): Int {
        return if (jsonObject.has(key)) jsonObject.optInt(key, default) else default
    }
}
