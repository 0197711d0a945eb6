/*
 * A test helper that boots a headless libGDX application for any listener and puts a reflective
 * GL20 proxy in place of the GPU. Code that builds shaders, such as ShapeRenderer and the Stage's
 * batch, can then run in plain JUnit.
 */
package com.rennovel.escaptaingun;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.Assume;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.SharedLibraryLoader;

/**
 * libGDX's headless backend with a stand-in for the GL device: shaders compile and link, all else
 * answers zero. libGDX 1.9.10 has desktop natives for x86 only: elsewhere the test is skipped.
 */
public final class GameHost {
	public static HeadlessApplication start(ApplicationListener listener, float renderInterval) {
		try {
			// Loading the native library first turns a missing library into a skipped test through
			// Assume, instead of a failure deep inside the backend.
			new SharedLibraryLoader().load("gdx");
		} catch (Throwable e) {
			Assume.assumeNoException("libGDX 1.9.10 has no desktop natives for this machine", e);
		}
		// Gdx.gl and Gdx.gl20 both point to the same proxy, and every GL call lands in
		// GlStandIn.invoke.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class<?>[] { GL20.class }, new GlStandIn());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = renderInterval;
		return new HeadlessApplication(listener, config);
	}

	private static final class GlStandIn implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			// A handle of 1 and not 0, because ShaderProgram treats 0 from these calls as a
			// failure to create the shader or program.
			if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
				return 1;
			}
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				// args[1] is the queried parameter and args[2] the IntBuffer that receives the
				// answer; only compile and link status read 1, so ShaderProgram sees success, and
				// any other query reads 0.
				int query = (Integer) args[1];
				((IntBuffer) args[2]).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			Class<?> type = method.getReturnType();
			// Each call, these included, returns the zero value of its return type: 0 for int,
			// false for boolean, and null otherwise, which also serves void methods.
			return type == int.class ? Integer.valueOf(0) : type == boolean.class ? Boolean.FALSE : null;
		}
	}
}
