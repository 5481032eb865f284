package j4

typealias s_2 = k4.e_2
