// Stand-in for the Facebook SDK's login fragment: it keeps the login client its activity results go to.
package app.login

import com.facebook.login.LoginClient

class LoginFragment {
    val loginClient = LoginClient()
}
