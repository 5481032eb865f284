package searchlist

// The screen that handles taps on search results.
interface WishClickListener
