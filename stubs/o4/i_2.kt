// Stand-in for a Dagger factory of the Datatransport runtime.
package o4

typealias i_2 = k4.e_2
