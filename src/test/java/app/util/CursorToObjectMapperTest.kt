/*
 * Tests CursorToObjectMapper.mapCursor, which builds one object per cursor row by matching column
 * names to fields, and then closes the cursor. Cases cover case-insensitive matching,
 * int-to-Boolean conversion, an unsupported field type and a class with no no-arg constructor.
 */
package app.util

import android.database.MatrixCursor
import com.zenreria.zdzq.entity.StudentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CursorToObjectMapperTest {
    @Test
    fun mapsColumnsToFieldsIgnoringCase() {
        // "classtitle" fills classTitle despite the case, "extra" has no field and is skipped, and
        // number has no column so it keeps its default "".
        val cursor = MatrixCursor(arrayOf("id", "name", "classtitle", "gender", "extra"))
        cursor.addRow(arrayOf<Any>(3L, "张三", "一班", 1, "x"))
        cursor.addRow(arrayOf<Any>(4L, "李四", "二班", 0, "y"))
        val students = CursorToObjectMapper.mapCursor(cursor, StudentModel::class)
        assertEquals(listOf("一班", "二班"), students.map { it.classTitle })
        assertEquals("张三", students[0].name)
        assertEquals(1, students[0].gender)
        assertEquals("", students[0].number)
        assertTrue(cursor.isClosed)
    }

    class Flag { var on: Boolean = false; var at: java.util.Date? = null }

    @Test
    fun booleanFromIntAndUnsupportedTypeThrows() {
        // Any non-zero int maps to true, so 2 becomes true.
        val ok = MatrixCursor(arrayOf("on")).apply { addRow(arrayOf<Any>(2)) }
        assertTrue(CursorToObjectMapper.mapCursor(ok, Flag::class)[0].on)
        val bad = MatrixCursor(arrayOf("at")).apply { addRow(arrayOf<Any>(1L)) }
        assertThrows(IllegalArgumentException::class.java) { CursorToObjectMapper.mapCursor(bad, Flag::class) }
        // The cursor is closed even when mapping throws.
        assertTrue(bad.isClosed)
    }

    /**
     * Instances are built through a no-arg constructor; this class has only one taking a name, so
     * mapping is rejected.
     */
    class NoDefault(val name: String)

    @Test
    fun classWithoutNoArgConstructorThrows() {
        val cursor = MatrixCursor(arrayOf("name")).apply { addRow(arrayOf<Any>("a")) }
        assertThrows(IllegalArgumentException::class.java) { CursorToObjectMapper.mapCursor(cursor, NoDefault::class) }
    }
}
