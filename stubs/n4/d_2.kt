// Stand-in for a Dagger factory of the Datatransport runtime (R8 name).
package n4

typealias d_2 = k4.e_2
