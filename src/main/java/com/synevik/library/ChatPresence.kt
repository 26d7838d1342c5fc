/*
 * Holds a presence snapshot that is fixed once built, because every setter is private. A
 * constructor sets state plus at most one of id or typingData, and the rest keep 0, OFFLINE or
 * null.
 */
package com.synevik.library

class ChatPresence {

    var id: Int = 0
        private set

    var state: PresenceStatus = PresenceStatus.OFFLINE
        private set

    var typingData: HcUserModel? = null
        private set

    constructor()

    constructor(state: PresenceStatus) {
        this.state = state
    }

    constructor(state: PresenceStatus, id: Int) {
        this.id = id
        this.state = state
    }

    constructor(state: PresenceStatus, typingData: HcUserModel) {
        this.typingData = typingData
        this.state = state
    }

}
