/*
 * Turns each row of a Cursor into a new object by reflection: the class is built with its
 * no-argument constructor, and each declared field whose name matches a column is filled by
 * readValue according to the field's Java type. Fields with no matching column keep their
 * constructor values.
 */
package app.util

import android.database.Cursor
import java.lang.reflect.Field
import kotlin.reflect.KClass

object CursorToObjectMapper {

    /**
     * 将 Cursor 转换为对象列表，通过反射自动匹配字段与列名。
     * @param cursor 数据库查询返回的游标
     * @param clazz 目标对象的 Kotlin 类
     * @param closeCursor 是否在转换后自动关闭 Cursor
     * @return 转换后的对象列表
     */
    fun <T : Any> mapCursor(cursor: Cursor, clazz: KClass<T>, closeCursor: Boolean = true): List<T> {
        val result = mutableListOf<T>()
        try {
            val columnNames = cursor.columnNames
            // declaredFields covers fields of this class only, not those of its superclasses.
            val fields = clazz.java.declaredFields

            while (cursor.moveToNext()) {
                val obj = try {
                    // Class.newInstance needs an accessible no-argument constructor; a Kotlin data
                    // class has one when every constructor parameter has a default value.
                    clazz.java.newInstance()
                } catch (e: InstantiationException) {
                    throw IllegalArgumentException("${clazz.java.simpleName} 需要无参构造函数，请检查数据类声明", e)
                }

                fields.forEach { field ->
                    val columnName = getColumnName(field)
                    // Matching ignores case, so a field userName fills from a column USERNAME; the
                    // first matching column wins.
                    val index = columnNames.indexOfFirst { it.equals(columnName, ignoreCase = true) }
                    if (index != -1) {
                        field.isAccessible = true
                        field.set(obj, readValue(cursor, index, field.type))
                    }
                }
                result.add(obj)
            }
        } finally {
            // Runs even when mapping throws, so with closeCursor true the cursor is closed on
            // every path.
            if (closeCursor && !cursor.isClosed) {
                cursor.close()
            }
        }
        return result
    }

    /**
     * 获取字段对应的列名，使用属性名。
     */
    private fun getColumnName(field: Field): String {
        return field.name
    }

    /**
     * 从 Cursor 中根据列索引和字段类型读取值。
     */
    private fun readValue(cursor: Cursor, index: Int, type: Class<*>): Any? {
        return when {
            type == String::class.java -> cursor.getString(index)
            type == Int::class.java || type == Int::class.javaObjectType -> cursor.getInt(index)
            type == Long::class.java || type == Long::class.javaObjectType -> cursor.getLong(index)
            type == Double::class.java || type == Double::class.javaObjectType -> cursor.getDouble(index)
            type == Float::class.java || type == Float::class.javaObjectType -> cursor.getFloat(index)
            type == Short::class.java || type == Short::class.javaObjectType -> cursor.getShort(index)
            // Booleans are read as integers: 0 gives false, any other value true.
            type == Boolean::class.java || type == Boolean::class.javaObjectType -> cursor.getInt(index) != 0
            type == ByteArray::class.java -> cursor.getBlob(index)
            else -> throw IllegalArgumentException("Unsupported type: ${type.name}")
        }
    }
}
