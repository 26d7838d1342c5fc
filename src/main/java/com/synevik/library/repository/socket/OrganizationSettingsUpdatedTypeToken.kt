/*
 * Captures ChatSettings for Gson, and OrganizationSettingsUpdatedListener uses it.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.ChatSettings

internal class OrganizationSettingsUpdatedTypeToken: TypeToken<ChatSettings>()
