package u2

typealias h_2 = k4.e_2
