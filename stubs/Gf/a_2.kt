// A sign-in step's view model as ScreenContentLambda kind 11 takes it (a shape: nothing in the code holds its members).
package Gf

class a_2 : androidx.lifecycle.ViewModel()
