package com.solrerio;

/** Module that hands the component the DianaDependency it was built with. */
public final class DianaModule {
    public final DianaDependency dependency;

    public DianaModule(DianaDependency dependency) {
        this.dependency = dependency;
    }

    public final DianaDependency provide() {
        return this.dependency;
    }
}
