/*
 * Inherits every field and getter of DaKaData and adds none of its own.
 */
package com.alvoza.apps.NetWork.respond;

public class FlowData extends DaKaData {
}
