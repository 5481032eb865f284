package searchlist

// The screen that shows the search results.
interface SearchResultListener
