package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A base class for all fragment-related policy violations.
 */
abstract class FragmentViolation(val fragment: Fragment, message: String) : RuntimeException(message)
