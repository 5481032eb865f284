package com.brasaza.allgreetingwishes.savedItems

// Marks the saved list's screen as the target of its rows' clicks.
interface WishClickListener
