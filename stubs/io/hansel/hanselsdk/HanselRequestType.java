// Stands in for io.hansel.hanselsdk.HanselRequestType (Hansel SDK): the kinds of sync with the Hansel servers.
package io.hansel.hanselsdk;

public enum HanselRequestType { init }
