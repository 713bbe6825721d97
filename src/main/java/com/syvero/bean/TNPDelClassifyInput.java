/*
 * Request that names the single classifyId to delete.
 */
package com.syvero.bean;

public class TNPDelClassifyInput {
         public String classifyId;
}
