/*
 * Checks the messages of the fragment violation types, where the integer given to each constructor
 * picks which attempted action the message names. Each message embeds the fragment's and
 * container's own toString, so the expected strings are built from the same objects. Kind 0 and
 * kind 1 give different messages for each type.
 */
package app.fragment.violations

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentViolationTest {
    @Test fun violationsNameFragmentAndWhatWasAttemptedByKind() {
        val f = Fragment()
        val box = FrameLayout(RuntimeEnvironment.getApplication())
        val tag = FragmentTagViolation(f, box, 0)
        assertEquals("Attempting to use <fragment> tag to add fragment $f to container $box", tag.message)
        assertSame(box, tag.container)
        assertEquals("Attempting to add fragment $f to container $box which is not a FragmentContainerView",
            FragmentTagViolation(f, box, 1).message)
        assertEquals("Attempting to get retain instance for fragment $f", RetainInstanceViolation(f, 0).message)
        assertEquals("Attempting to set retain instance for fragment $f", RetainInstanceViolation(f, 1).message)
        assertEquals("Attempting to get target request code from fragment $f", TargetFragmentViolation(f, 0).message)
        val target = TargetFragmentViolation(f, 1)
        assertEquals("Attempting to get target fragment from fragment $f", target.message)
        // The cast checks that TargetFragmentViolation exposes its fragment through the common
        // FragmentViolation type.
        assertSame(f, (target as FragmentViolation).fragment)
    }
}
