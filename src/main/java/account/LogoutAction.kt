package account

/** Signs the user out (the "more" page's sign-out, once confirmed). */
typealias LogoutAction = () -> Unit
