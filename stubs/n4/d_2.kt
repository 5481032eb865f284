// Stand-in for a Dagger factory of the Datatransport runtime.
package n4

typealias d_2 = k4.e_2
