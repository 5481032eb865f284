package searchlist

typealias SearchState = search.SearchAdapter
