package org.openapitools.client.models

/**
 * Declares no properties or members, so instances carry no state.
 */
class Blob
