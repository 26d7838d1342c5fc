package com.synevik.library

/** The links object of a customer record; the SDK reads nothing from it. */
class Links
