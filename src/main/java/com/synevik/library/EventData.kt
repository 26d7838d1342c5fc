package com.synevik.library

/** The "notify" object of a response meta; the SDK reads nothing from it. */
class EventData
