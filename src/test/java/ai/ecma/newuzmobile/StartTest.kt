/*
 * Checks that, once loaded, the home description and the navigation drawer header both show the
 * first operator's texts.
 */
package ai.ecma.newuzmobile

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun homeAndDrawerShowTheFirstOperator() {
        val activity = loaded()
        assertEquals("Mobiuz - O'zbekistondagi mobil aloqa operatori.",
            activity.view<TextView>(R.id.description_operator).text.toString())
        val header = activity.navigationHeader()
        assertEquals("UMS (Mobiuz)", header.findViewById<TextView>(R.id.textOperatorHead).text.toString())
    }
}
