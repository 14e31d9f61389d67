// Stand-in for the Facebook SDK's Graph request. The Graph server is not rebuilt: a plain type.
package com.facebook;

public class GraphRequest {
}
