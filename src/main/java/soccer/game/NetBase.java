/*
 * Builds and draws a soft goal net as an 18-row by 8-column grid of bodies held in nodes. Nodes
 * flagged as edges are static anchors and the rest are dynamic. Each draw averages the node
 * positions and writes x, y and texture coordinates for every node into vertices. It builds the
 * triangle-strip index list on the first call only, then uploads the vertices and renders the
 * textured mesh with alpha blending. Every cell of nodes must hold a body before draw runs.
 */
package soccer.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;

/**
 * Soft-body goal net construction and rendering helpers.
 */
public abstract class NetBase
{
    public Mesh mesh;
    public final Texture netTexture;
    public float[] vertices;
    public final Vector2 center = new Vector2();
    public Body[][] nodes; // bodies for mass points
    public Array<Joint> joints;
    public boolean isEdge;
    public short filterGroup;

    // grid dimensions and node spacing
    public static final int COLS = 8;
    public static final int ROWS = 18;
    /**
     * getWidth multiplies this by COLS, giving 70.4.
     */
    public static final float CELL_SIZE = 8.8f;
    public String netName;

    public NetBase()
    {
        LoadingScreen ls = (LoadingScreen) Gdx.app.listener;
        int playMode = ls.host.getPrefInt("playMode");
        if (playMode == 1)
            netName = ls.host.getPrefString("netSelected" + ls.host.getPrefInt("saveIndex"));
        else
            netName = ls.host.getPrefString("netSelected");
        // The texture named by the selected net must already be loaded in the asset manager, or
        // get throws.
        netTexture = ls.assets.get("images/" + netName + ".png", Texture.class);
        netTexture.setFilter(2, 2);
        nodes = new Body[ROWS][COLS];
        joints = new Array<Joint>();
        // 18 rows times 8 columns times 4 floats gives 576 entries, refilled in place on every
        // draw.
        vertices = new float[ROWS*COLS*4];//2 XYs, 2 UVs per node
    }

    public final float getWidth()
    {
        return COLS*CELL_SIZE;
    }

    /**
     * Edge nodes are static and hold the net in place. With density 0, Box2D gives each dynamic
     * node a default mass of 1 kg.
     */
    public final Body createNode(World world, float x, float y, boolean isEdge, short filterGroup)
    {
        BodyDef def = new BodyDef();
        if (isEdge)
            def.type = 1; // static body
        else
            def.type = 3; // dynamic body
        def.position.x = x/100;
        def.position.y = y/100;
        def.fixedRotation = true;
        Body netNodeBody = world.createBody(def);
        Shape netNodeShape = new CircleShape();
        netNodeShape.setRadius(0.04f);
        FixtureDef fdef = new FixtureDef();
        fdef.shape = netNodeShape;
        fdef.filter.categoryBits = filterGroup;
        fdef.density = 0.0f;
        fdef.restitution = 0.0f;
        fdef.friction = 0.0f;
        netNodeBody.createFixture(fdef);
        netNodeShape.dispose();
        return netNodeBody;
    }

    public final void draw(ShaderProgram shader)
    {
        int count = 0;

        center.x = 0;
        center.y = 0;

        // Here and below, x walks rows and y walks columns, so nodes is indexed [row][column].
        for (int x = 0; x < ROWS; x++)
        {
            for (int y = 0; y < COLS; y++)
            {
                Vector2 g = nodes[x][y].getPosition();
                center.x += g.x;
                center.y += g.y;
            }
        }
        center.x /= ROWS*COLS;
        center.y /= ROWS*COLS;

        for (int x = 0; x < ROWS; x++)
        {
            for (int y = 0; y < COLS; y++)
            {
                // With fixed rotation the node angle stays 0, so the local point equals center
                // minus the node position, and subtracting it from center gives back the node's
                // world position. For example, node (1.0, 2.0) and center (1.5, 2.5) give local
                // (0.5, 0.5) and vertex (1.0, 2.0).
                Vector2 v = nodes[x][y].getLocalPoint(center);
                vertices[count++] = center.x - v.x;
                vertices[count++] = center.y - v.y;
                // u runs from 0 to 1 across the columns, and v runs from 1 at row 0 down to 0 at
                // row 17.
                vertices[count++] = y / (float)(COLS-1);
                vertices[count++] = 1.0f - x / (float)(ROWS-1);
            }
        }

        if (mesh == null)
        {
            List<Integer> indicesList = new ArrayList<>();
            // Each pair of rows becomes one zigzag strip. Between pairs, the last index of one row
            // and the first of the next are repeated, making zero-area triangles that join the
            // strips. That gives 17 pairs of 16 indices plus 32 repeats, 304 in all, each below
            // 144 so it fits in a short.
            for (int x = 0; x < ROWS-1; x++)
            {
                if (x > 0)
                    indicesList.add(x*COLS);
                for (int y = 0; y < COLS; y++)
                {
                    indicesList.add(x*COLS + y);
                    indicesList.add((x + 1)*COLS + y);
                }
                if (x < ROWS-2)
                    indicesList.add((x + 1)*COLS + COLS - 1);
            }

            int count2 = indicesList.size();
            short[] indices = new short[count2];
            for (int i = 0; i < indicesList.size(); i++)
                indices[i] = (short) indicesList.get(i).intValue();
            mesh = new Mesh(
                vertices.length,
                count2,
                new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position", 0),
                new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoord", 0)
            );
            mesh.indices.setIndices(indices, count2);
        }
        // Vertices are re-sent every frame because the nodes move, while the index buffer stays
        // fixed.
        mesh.vertices.setVertices(vertices, vertices.length);

        netTexture.bind();

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glEnable(GL20.GL_TEXTURE_2D);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // The shader must declare a_position and a_texCoord attributes to match the mesh layout.
        mesh.render(shader, GL20.GL_TRIANGLE_STRIP);
        Gdx.gl.glDisable(GL20.GL_TEXTURE_2D);
    }
}
