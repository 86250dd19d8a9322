package com.solrerio.fitness;

public final class R {
	
}
