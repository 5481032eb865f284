package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * An umbrella class for all "fragment usage" policy violations.
 * [kind] tells the subclasses' variants apart; this class treats all kinds alike.
 */
abstract class FragmentUsageViolation(kind: Int, fragment: Fragment, message: String) :
    FragmentViolation(fragment, message)
