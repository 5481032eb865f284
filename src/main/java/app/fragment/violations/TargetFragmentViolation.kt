package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * Violation type for when the target request code, or (kind 1) the
 * target fragment, of a Fragment is read.
 */
class TargetFragmentViolation constructor(fragment: Fragment, kind: Int) :
    FragmentUsageViolation(
        1,
        fragment,
        if (kind != 1) "Attempting to get target request code from fragment $fragment"
        else "Attempting to get target fragment from fragment $fragment"
    )
