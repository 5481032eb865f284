// Stand-in for Navigation's deep link internals: argument names by kind.
package i1

/** A deep link's argument names: path arguments [d], query parameters [h] by name, fragment arguments [k]. */
class b0_2(val d: List<String>, val h: Lazy<Map<String, y_2>>, val k: Lazy<List<String>>)

/** One query parameter of a deep link and the argument names [b] it fills. */
class y_2(val b: List<String>)
