package com.solrerio;

/** What DianaModule provides to the component through DianaModule_ProvideFactory. */
public class DianaDependency {
}
