package app.fragment.violations

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Violation type for when a fragment is added through a `<fragment>` tag, or
 * (kind 1) to a container that is not a FragmentContainerView.
 */
class FragmentTagViolation : FragmentViolation {

    var container: ViewGroup? = null

    /**
     * Any kind other than 1 produces the `<fragment>` tag message; only kind 1 produces the
     * FragmentContainerView message.
     */
    constructor(fragment: Fragment, container: ViewGroup?, kind: Int) : super(
        fragment,
        if (kind != 1) "Attempting to use <fragment> tag to add fragment " +
                "$fragment to container $container"
        else "Attempting to add fragment " +
                "$fragment to container $container which is not a " +
                "FragmentContainerView"
    ) {
        this.container = container
    }

    /**
     * This constructor leaves [container] null.
     */
    constructor(fragment: Fragment, message: String) : super(fragment, message)
}
