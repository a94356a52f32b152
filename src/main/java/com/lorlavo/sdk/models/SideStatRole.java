package com.lorlavo.sdk.models;

public class SideStatRole {
}
