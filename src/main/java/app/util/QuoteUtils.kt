/*
 * Builds the daily quote list from the raw quote resource: loadQuotes reads the array through
 * JsonUtils, parseQuotes walks its elements, and parseQuote maps one object into a
 * DailyQuoteModel, with absent text fields as empty strings and absent likes as 0. Failures end in
 * log lines and an empty or partial list.
 */
package app.util

import android.content.Context
import android.util.Log
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.DailyQuoteModel
import org.json.JSONArray
import org.json.JSONObject

object QuoteUtils {

    /**
     * 加载所有寄语数据
     */
    fun loadQuotes(context: Context): List<DailyQuoteModel> {
        return try {
            val jsonArray = JsonUtils.loadJsonArray(context, R.raw.quote)

            parseQuotes(jsonArray)


        } catch (e: Exception) {
            Log.e("QuoteUtils", "加载寄语数据失败: ${e.message}")
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 从JSON数组中解析寄语列表
     */
    fun parseQuotes(array: JSONArray?): List<DailyQuoteModel> {
        val quotes = mutableListOf<DailyQuoteModel>()

        if (array == null) {
            // A null array, as JsonUtils returns on a failed read or parse, yields an empty list.
            return quotes
        }

        try {
            for (i in 0 until array.length()) {
                val dayObject = array.getJSONObject(i)
                quotes.add(parseQuote(dayObject))
            }
        } catch (e: Exception) {
            Log.e("QuoteUtils", "解析寄语列表失败: ${e.message}")
            e.printStackTrace()
        }

        return quotes
    }

    /**
     * 解析单个寄语对象
     */
    fun parseQuote(jsonObject: JSONObject): DailyQuoteModel {
        val id = JsonUtils.optStringValue(jsonObject, "id")
        val title = JsonUtils.optStringValue(jsonObject, "title")
        val content = JsonUtils.optStringValue(jsonObject, "content")
        val date = JsonUtils.optStringValue(jsonObject, "date")
        val author = JsonUtils.optStringValue(jsonObject, "author")
        val imageUrl = JsonUtils.optStringValue(jsonObject, "imageUrl")
        val likes = JsonUtils.optIntValue(jsonObject, "likes", 0)
        return DailyQuoteModel(id, title, content, author, date, imageUrl, likes)
    }
}
