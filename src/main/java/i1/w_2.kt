package i1

import android.os.Bundle
import androidx.navigation.NavController

// A fragment's navigator: m = navigate to an action or destination with arguments, o = go back.
class w_2(val controller: NavController) {
    fun m(id: Int, args: Bundle?) = controller.navigate(id, args)

    fun navigate(id: Int, args: Bundle?) = m(id, args)

    fun o() = controller.popBackStack()
}
