// Stand-in for Firebase sign-in (com.google.firebase.auth), which no registry here serves: it keeps
// the signed-in user of this process. A custom-token sign-in makes a user whose ID token is that
// token; the app's backend decides whether it accepts it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<FirebaseUser> {
        val user = FirebaseUser(token)
        currentUser = user
        return Task.forResult(user)
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(private val idToken: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Task.forResult(GetTokenResult(idToken))
}

class GetTokenResult(val token: String?)
