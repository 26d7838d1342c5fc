/*
 * Gives Gson ApplicationSettings as the target type, used by MessageAddedListener.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.ApplicationSettings

internal class ApplicationSettingsTypeToken: TypeToken<ApplicationSettings>()
