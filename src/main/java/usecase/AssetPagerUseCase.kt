/*
 * Holds a Context and a MiddlewareApi as properties; no methods.
 */
package usecase

import android.content.Context
import app.account.MiddlewareApi

class AssetPagerUseCase(val context: Context, val middlewareApi: MiddlewareApi)
