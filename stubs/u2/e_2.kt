// Stand-in for a Dagger factory of the Datatransport runtime.
package u2

typealias e_2 = k4.e_2
