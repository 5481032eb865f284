// Stand-in for a Dagger factory of the Datatransport runtime.
package j4

typealias s_2 = k4.e_2
