/*
 * Holds a server error's module, function, description and reason in final fields that a
 * constructor sets once, and returns them unchanged through the NucleusError getters. The proto
 * constructor maps modName, funName, description and reason onto the string constructor.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusError;
import com.dalrario.protobuf.nano.ErrorProto;

/**
 * NucleusError built from the server's ErrorProto.Error, or from the given strings.
 */
class NucleusErrorImpl implements NucleusError {

    private final String module;
    private final String function;
    private final String description;
    private final String reason;

    /**
     * Copies the four string references out of the proto, so reassigning the proto's fields
     * afterwards does not change this error.
     */
    NucleusErrorImpl(ErrorProto.Error error) {
        this(error.modName, error.funName, error.description, error.reason);
    }

    NucleusErrorImpl(String module, String function, String description, String reason) {
        this.module = module;
        this.function = function;
        this.description = description;
        this.reason = reason;
    }

    @Override
    public String getModule() {
        return module;
    }

    @Override
    public String getFunction() {
        return function;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getReason() {
        return reason;
    }
}
