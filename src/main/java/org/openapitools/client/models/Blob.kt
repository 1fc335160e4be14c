package org.openapitools.client.models

/**
 * A file as the server sends it: the bytes of the response body.
 */
class Blob(val bytes: ByteArray? = null)
