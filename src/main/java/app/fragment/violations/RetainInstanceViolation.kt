package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * Violation type for when the retain instance state of a Fragment is
 * read, or (kind 1) set.
 */
class RetainInstanceViolation : FragmentUsageViolation {

    /**
     * The superclass kind is always 0 here; [kind] only picks the get (not 1) or set (1) message.
     */
    constructor(fragment: Fragment, kind: Int) : super(
        0,
        fragment,
        if (kind != 1) "Attempting to get retain instance for fragment $fragment"
        else "Attempting to set retain instance for fragment $fragment"
    )

    constructor(kind: Int, fragment: Fragment, message: String) : super(kind, fragment, message)
}
