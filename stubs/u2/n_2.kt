package u2

typealias n_2 = k4.e_2
