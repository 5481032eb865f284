// Stand-in for Firebase Storage's obfuscated name of StorageReference, the model class MyAppGlideModule registers.
package com.google.firebase.storage

typealias j_2 = StorageReference
